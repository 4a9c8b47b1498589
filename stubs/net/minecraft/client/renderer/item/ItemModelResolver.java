// Stand-in for Minecraft's ItemModelResolver.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    /**
     * Stores the stack, not its resolved model; entity ignored.
     */
    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, Entity entity) {
        state.clear();
        if (!stack.isEmpty()) {
            state.stack = stack;
            state.displayContext = displayContext;
        }
    }
}
