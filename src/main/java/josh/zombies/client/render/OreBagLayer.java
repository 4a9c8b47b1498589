/*
 * Draws the ore-bag item on a cave zombie. It returns early unless the state is a
 * CaveZombieRenderState whose oreBagItem was filled by CaveZombieRenderer. Otherwise it moves the
 * pose through the model root and body, applies the default head transform, submits the item with
 * no damage overlay, and restores the pose.
 */
package josh.zombies.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;

public class OreBagLayer extends RenderLayer<ZombieRenderState, ZombieModel<ZombieRenderState>> {
    public OreBagLayer(RenderLayerParent<ZombieRenderState, ZombieModel<ZombieRenderState>> parent) {
        super(parent);
    }

    @Override
    public void submit(
            PoseStack poseStack,
            SubmitNodeCollector collector,
            int packedLight,
            ZombieRenderState state,
            float yRot,
            float xRot
    ) {
        if (!(state instanceof CaveZombieRenderState caveState)) return;
        if (caveState.oreBagItem.isEmpty()) return;

        // The push/pop pair keeps these transforms from leaking into layers drawn after this one.
        poseStack.pushPose();
        ZombieModel<ZombieRenderState> model = this.getParentModel();
        model.root().translateAndRotate(poseStack);
        // Following the body part, not the head, makes the bag turn with the torso; the head
        // offset then sets its height and scale.
        model.body.translateAndRotate(poseStack);
        CustomHeadLayer.translateToHead(poseStack, CustomHeadLayer.Transforms.DEFAULT);
        caveState.oreBagItem.submit(poseStack, collector, packedLight, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
