// Stand-in for Minecraft's ItemStackRenderState.
package net.minecraft.client.renderer.item;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;
    ItemDisplayContext displayContext;

    public void clear() {
        stack = ItemStack.EMPTY;
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        // Adds a single node carrying the stack; Minecraft's class submits its render layers
        // instead.
        collector.items.add(new SubmitNodeCollector.ItemNode(stack, displayContext, List.copyOf(poseStack.trail()), light, overlay, outlineColor));
    }
}
