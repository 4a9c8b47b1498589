// Stand-in for Minecraft's CustomHeadLayer: only its move to the head.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

public final class CustomHeadLayer {
    public enum Transforms {
        DEFAULT
    }

    public static void translateToHead(PoseStack poseStack, Transforms transforms) {
        poseStack.trail().add("head");
    }
}
