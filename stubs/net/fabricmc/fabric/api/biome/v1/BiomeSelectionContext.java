// Stand-in for Fabric API's BiomeSelectionContext: a biome and whether it is in the overworld.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.Identifier;

public record BiomeSelectionContext(Identifier biome, boolean inOverworld) {
}
