// Stand-in for Minecraft's ModelPart: a named part that marks the pose it moves.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public record ModelPart(String name) {
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.trail().add(name);
    }
}
