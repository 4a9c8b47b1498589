// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    /**
     * Minecraft's returns any EntityRenderer, not only ZombieRenderer.
     */
    ZombieRenderer create(Context context);

    record Context(ItemModelResolver itemModelResolver) {
    }
}
