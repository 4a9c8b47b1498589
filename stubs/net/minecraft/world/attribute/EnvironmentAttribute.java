// Stand-in for Minecraft's EnvironmentAttribute: an attribute with its default value.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<T>(T defaultValue) {
}
