// Stand-in for Minecraft's ItemDisplayContext.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    HEAD, THIRD_PERSON_LEFT_HAND
}
