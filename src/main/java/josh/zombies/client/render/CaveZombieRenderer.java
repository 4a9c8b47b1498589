/*
 * Draws cave zombies as vanilla zombies with a per-zombie texture and extra layers for the
 * chest-slot item. Each frame, extractRenderState copies the synced texture variant. It then
 * resolves the chest stack into whichever of the four item states matches and clears the rest.
 * Later, the layers read those states while submitting, and getTextureLocation picks the texture
 * by variant. The renderer and its layers meet only through the CaveZombieRenderState fields, so
 * extraction has to fill them before the layers draw.
 */
package josh.zombies.client.render;

import josh.zombies.Joshszombies;
import josh.zombies.entity.CaveZombie;
import josh.zombies.item.ModItems;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class CaveZombieRenderer extends ZombieRenderer {
    /** Pre-built texture IDs indexed by variant (0–8). Indexed to match {@code cave_zombie_N.png} files (N = index + 1). */
    private final Identifier[] textures;

    public CaveZombieRenderer(EntityRendererProvider.Context context) {
        super(context);
        // One entry per variant, because getTextureLocation indexes this array with the synced
        // variant and has no bounds check.
        this.textures = new Identifier[CaveZombie.TEXTURE_VARIANT_COUNT];
        for (int i = 0; i < textures.length; i++) {
            // Index i maps to file number i + 1, e.g. variant 0 loads cave_zombie_1.png and
            // variant 8 loads cave_zombie_9.png.
            textures[i] = Joshszombies.id("textures/entity/cave_zombie_" + (i + 1) + ".png");
        }
        // Each layer draws only from its own item state in CaveZombieRenderState and skips itself
        // when that state is empty.
        this.addLayer(new PickaxeBackSlingLayer(this));
        this.addLayer(new HandLanternLayer(this));
        this.addLayer(new DynamiteLayer(this));
        this.addLayer(new OreBagLayer(this));
    }

    @Override
    public CaveZombieRenderState createRenderState() {
        // Returning the subclass is what lets extractRenderState and the layers cast to
        // CaveZombieRenderState and reach the extra fields.
        return new CaveZombieRenderState();
    }

    @Override
    public void extractRenderState(Zombie entity, ZombieRenderState state, float partialTickTime) {
        super.extractRenderState(entity, state, partialTickTime);
        // The double pattern check guards both casts; for any other zombie or state, only the
        // vanilla fields are filled.
        if (entity instanceof CaveZombie caveZombie && state instanceof CaveZombieRenderState caveState) {
            caveState.textureVariant = caveZombie.getTextureVariant();

            // All four item states come from this one chest stack, which is where CaveZombie puts
            // its back cosmetic at spawn.
            ItemStack chest = entity.getItemBySlot(EquipmentSlot.CHEST);

            // populate pickaxe back-sling render state
            if (chest.is(ModItems.PICKAXE_BACK_SLING)) {
                // HEAD is used here and for the ore bag, which are drawn at the head transform;
                // the lantern and dynamite use the left-hand context instead.
                this.itemModelResolver.updateForLiving(
                        caveState.backSlingItem,
                        chest,
                        ItemDisplayContext.HEAD,
                        entity
                );
            } else {
                // Clearing leaves isEmpty true, so the matching layer skips drawing; without it, a
                // state filled earlier could keep showing an item that is no longer worn.
                caveState.backSlingItem.clear();
            }

            // populate hand-lantern render state
            if (chest.is(ModItems.HAND_LANTERN)) {
                this.itemModelResolver.updateForLiving(
                        caveState.handLanternItem,
                        chest,
                        ItemDisplayContext.THIRD_PERSON_LEFT_HAND,
                        entity
                );
            } else {
                caveState.handLanternItem.clear();
            }

            // populate dynamite render state
            if (chest.is(ModItems.DYNAMITE)) {
                this.itemModelResolver.updateForLiving(
                        caveState.dynamiteItem,
                        chest,
                        ItemDisplayContext.THIRD_PERSON_LEFT_HAND,
                        entity
                );
            } else {
                caveState.dynamiteItem.clear();
            }

            // populate ore-bag render state
            if (chest.is(ModItems.ORE_BAG)) {
                this.itemModelResolver.updateForLiving(
                        caveState.oreBagItem,
                        chest,
                        ItemDisplayContext.HEAD,
                        entity
                );
            } else {
                caveState.oreBagItem.clear();
            }
        }
    }

    @Override
    public Identifier getTextureLocation(ZombieRenderState state) {
        if (state instanceof CaveZombieRenderState caveState) {
            // The index is the synced variant, which CaveZombie rolls with
            // nextInt(TEXTURE_VARIANT_COUNT), so a spawned zombie has 0 to 8.
            return textures[caveState.textureVariant];
        }
        // States of any other type fall back to the first texture.
        return textures[0];
    }
}
