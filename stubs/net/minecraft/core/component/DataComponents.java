// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.item.equipment.Equippable;

public final class DataComponents {
    /**
     * This is a bare, unregistered type with no codec, unlike Minecraft's registered component.
     */
    public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>();
}
