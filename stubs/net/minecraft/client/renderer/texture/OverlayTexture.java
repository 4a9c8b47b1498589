// Stand-in for Minecraft's OverlayTexture.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** The overlay row that adds no hurt or flash tint. */
    public static final int NO_OVERLAY = 10 << 16;
}
