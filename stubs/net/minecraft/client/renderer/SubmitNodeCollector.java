// Stand-in for Minecraft's SubmitNodeCollector: keeps what a frame submitted, for the host to read.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class SubmitNodeCollector {
    public record ItemNode(ItemStack stack, ItemDisplayContext displayContext, List<String> poseTrail, int light, int overlay, int outlineColor) {
    }

    public final List<Identifier> models = new ArrayList<>();
    public final List<ItemNode> items = new ArrayList<>();
}
