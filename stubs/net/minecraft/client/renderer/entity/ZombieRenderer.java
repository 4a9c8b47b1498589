// Stand-in for Minecraft's ZombieRenderer: a frame submits the model, then each layer in order.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.zombie.Zombie;

public abstract class ZombieRenderer implements RenderLayerParent<ZombieRenderState, ZombieModel<ZombieRenderState>> {
    private static final int FULL_BRIGHT = 0xF000F0;
    private final ZombieModel<ZombieRenderState> model = new ZombieModel<>();
    private final List<RenderLayer<ZombieRenderState, ZombieModel<ZombieRenderState>>> layers = new ArrayList<>();
    protected final ItemModelResolver itemModelResolver;

    protected ZombieRenderer(EntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public ZombieModel<ZombieRenderState> getModel() {
        return model;
    }

    protected boolean addLayer(RenderLayer<ZombieRenderState, ZombieModel<ZombieRenderState>> layer) {
        return layers.add(layer);
    }

    public abstract ZombieRenderState createRenderState();

    /**
     * Empty here; Minecraft's fills the state's shared fields from the entity.
     */
    public void extractRenderState(Zombie entity, ZombieRenderState state, float partialTickTime) {
    }

    public abstract Identifier getTextureLocation(ZombieRenderState state);

    public void submit(ZombieRenderState state, PoseStack poseStack, SubmitNodeCollector collector) {
        collector.models.add(getTextureLocation(state));
        for (RenderLayer<ZombieRenderState, ZombieModel<ZombieRenderState>> layer : layers) {
            // Fixed full-bright light and zero rotations; Minecraft passes the state's
            // lightCoords, yRot and xRot.
            layer.submit(poseStack, collector, FULL_BRIGHT, state, 0.0F, 0.0F);
        }
    }
}
