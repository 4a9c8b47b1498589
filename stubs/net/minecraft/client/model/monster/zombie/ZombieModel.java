// Stand-in for Minecraft's ZombieModel.
package net.minecraft.client.model.monster.zombie;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Minecraft's also has head, right arm, legs.
 */
public class ZombieModel<S> {
    private final ModelPart root = new ModelPart("root");
    public final ModelPart body = new ModelPart("body");
    public final ModelPart leftArm = new ModelPart("left_arm");

    public ModelPart root() {
        return root;
    }
}
