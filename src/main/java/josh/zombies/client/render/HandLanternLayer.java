/*
 * Draws a cave zombie's hand-lantern item on its left arm: submit does nothing unless the state is
 * a CaveZombieRenderState with a non-empty handLanternItem, then moves a pushed pose to the model
 * root and the left arm and submits the item there.
 */
package josh.zombies.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

/**
 * Draws the hand-lantern item in the left hand when extractRenderState filled handLanternItem.
 */
public class HandLanternLayer extends RenderLayer<ZombieRenderState, ZombieModel<ZombieRenderState>> {
    public HandLanternLayer(RenderLayerParent<ZombieRenderState, ZombieModel<ZombieRenderState>> parent) {
        super(parent);
    }

    @Override
    public void submit(
            PoseStack poseStack,
            SubmitNodeCollector collector,
            int lightCoords,
            ZombieRenderState state,
            float yRot,
            float xRot
    ) {
        if (!(state instanceof CaveZombieRenderState caveState)) return;
        // An empty stack draws nothing, so a cave zombie without a lantern passes through this
        // layer unchanged.
        if (caveState.handLanternItem.isEmpty()) return;

        // Pushing here and popping at the end keeps the arm transform from reaching later layers.
        poseStack.pushPose();
        ZombieModel<ZombieRenderState> model = this.getParentModel();
        // Root, then the left arm: the renderer resolved the item for the left hand.
        model.root().translateAndRotate(poseStack);
        model.leftArm.translateAndRotate(poseStack);
        // NO_OVERLAY means no hurt tint on the lantern, and outlineColor carries the entity's
        // outline onto it.
        caveState.handLanternItem.submit(poseStack, collector, lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
