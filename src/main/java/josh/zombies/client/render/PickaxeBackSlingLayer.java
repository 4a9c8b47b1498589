/*
 * Draws the pickaxe back sling on a cave zombie. It does nothing unless the state is a
 * CaveZombieRenderState with a non-empty backSlingItem, which CaveZombieRenderer fills only when
 * the chest slot holds the sling. The item is posed by chaining the model root, body and default
 * head transform, then submitted without an overlay, inside a push/pop pair.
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

public class PickaxeBackSlingLayer extends RenderLayer<ZombieRenderState, ZombieModel<ZombieRenderState>> {
    public PickaxeBackSlingLayer(RenderLayerParent<ZombieRenderState, ZombieModel<ZombieRenderState>> parent) {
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
        // An empty state means the chest slot held something else, or nothing, this frame.
        if (caveState.backSlingItem.isEmpty()) return;

        poseStack.pushPose();
        ZombieModel<ZombieRenderState> model = this.getParentModel();
        model.root().translateAndRotate(poseStack);
        model.body.translateAndRotate(poseStack);
        // The head transform is applied on top of the body rather than the head part, so the sling
        // stays on the back when the head turns.
        CustomHeadLayer.translateToHead(poseStack, CustomHeadLayer.Transforms.DEFAULT);
        // Passing the state's outline color lets the sling show the same outline as the zombie,
        // e.g. when glowing.
        caveState.backSlingItem.submit(poseStack, collector, lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }
}
