// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item IRON_PICKAXE = item("iron_pickaxe");
    public static final Item COPPER_PICKAXE = item("copper_pickaxe");
    public static final Item GUNPOWDER = item("gunpowder");

    /**
     * Not registered in BuiltInRegistries.ITEM, unlike Minecraft's items.
     */
    private static Item item(String name) {
        return new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name))));
    }
}
