// Stand-in for Minecraft's DataComponentType: a key for an item component.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
