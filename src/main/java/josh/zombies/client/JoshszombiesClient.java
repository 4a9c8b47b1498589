/*
 * Client-only setup that binds the cave zombie type to CaveZombieRenderer, so it is drawn with
 * variant textures and the equipment layers.
 */
package josh.zombies.client;

import josh.zombies.client.render.CaveZombieRenderer;
import josh.zombies.entity.ModEntityTypes;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.entity.EntityRenderers;

public class JoshszombiesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRenderers.register(ModEntityTypes.CAVE_ZOMBIE, CaveZombieRenderer::new);
    }
}
