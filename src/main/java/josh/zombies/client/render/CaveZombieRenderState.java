package josh.zombies.client.render;

import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;

/**
 * Filled by CaveZombieRenderer.extractRenderState. Each item state is cleared when the chest slot
 * holds a different item, so the layers can skip it with isEmpty().
 */
public class CaveZombieRenderState extends ZombieRenderState {
    /** The texture index (0–8) selected at spawn time. Determines which entity texture to use. */
    public int textureVariant;

    /** Render state populated for the pickaxe-back-sling back-decoration layer. */
    public final ItemStackRenderState backSlingItem = new ItemStackRenderState();

    /** Render state populated for the hand-lantern held-in-hand layer. */
    public final ItemStackRenderState handLanternItem = new ItemStackRenderState();

    /** Render state populated for the dynamite held-in-hand layer. */
    public final ItemStackRenderState dynamiteItem = new ItemStackRenderState();

    /** Render state populated for the ore-bag layer. */
    public final ItemStackRenderState oreBagItem = new ItemStackRenderState();
}
