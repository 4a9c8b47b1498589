// Stand-in for Blaze3D's PoseStack: each pose keeps the trail of model parts and offsets applied to it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<List<String>> poses = new ArrayDeque<>(List.of(new ArrayList<>()));

    public void pushPose() {
        poses.push(new ArrayList<>(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public List<String> trail() {
        return poses.peek();
    }

    public int depth() {
        return poses.size();
    }
}
