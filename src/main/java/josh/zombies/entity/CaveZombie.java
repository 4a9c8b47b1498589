package josh.zombies.entity;

import josh.zombies.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * A zombie with a random texture variant, rolled spawn equipment, chest-slot cosmetics, dynamite
 * death loot and sun burn that depends on its helmet.
 */
public class CaveZombie extends Zombie {
    /** Probability that a spawning cave zombie is given a pickaxe. */
    private static final float PICKAXE_SPAWN_CHANCE = 0.25F;

    /** Drop chance for the spawned pickaxe. */
    private static final float PICKAXE_DROP_CHANCE = 0.25F;

    /** Probability that a spawning cave zombie is given a random zombie-headwear helmet. */
    private static final float HEADWEAR_SPAWN_CHANCE = 0.25F;

    /** Probability that a spawning cave zombie is given a back cosmetic. */
    private static final float BACK_COSMETIC_SPAWN_CHANCE = 0.25F;

    /** Interval in ticks between candle-hat particle spawns. 10 ticks = ~0.5 seconds. */
    private static final int CANDLE_PARTICLE_INTERVAL_TICKS = 10;

    /** Seconds of fire the cave zombie takes when burning in sunlight without a miner's helmet. */
    private static final float SUN_BURN_SECONDS = 8.0F;

    /** Minimum gunpowder dropped on death if wearing dynamite. */
    private static final int MIN_GUNPOWDER_DROP = 1;

    /** Maximum gunpowder dropped on death if wearing dynamite. */
    private static final int MAX_GUNPOWDER_DROP = 2;

    /** Probability that death while wearing dynamite causes an explosion. */
    private static final float DYNAMITE_EXPLOSION_CHANCE = 0.5F;

    /** Explosion power for the dynamite explosion. */
    private static final float DYNAMITE_EXPLOSION_POWER = 3.0F;

    /** Number of texture variants available for the cave zombie. */
    public static final int TEXTURE_VARIANT_COUNT = 9;

    /**
     * The variant is synced so the client renderer can read it. The server alone rolls and saves
     * it.
     */
    private static final EntityDataAccessor<Integer> DATA_TEXTURE_VARIANT =
            SynchedEntityData.defineId(CaveZombie.class, EntityDataSerializers.INT);

    public CaveZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Starts at 0, so any entity that never runs finalizeSpawn or load shows the first
        // texture.
        builder.define(DATA_TEXTURE_VARIANT, 0);
    }

    /**
     * Returns the texture variant index (0–8) assigned to this zombie.
     * Set at spawn time and persisted across save/load.
     */
    public int getTextureVariant() {
        return this.getEntityData().get(DATA_TEXTURE_VARIANT);
    }

    /**
     * Assigns the texture variant. Called during {@link #finalizeSpawn}.
     */
    public void setTextureVariant(int variant) {
        this.getEntityData().set(DATA_TEXTURE_VARIANT, variant);
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason reason,
            @Nullable SpawnGroupData spawnGroupData
    ) {
        spawnGroupData = super.finalizeSpawn(level, difficulty, reason, spawnGroupData);
        // nextInt(9) yields 0–8, which matches the renderer's nine-entry texture array.
        this.setTextureVariant(this.random.nextInt(TEXTURE_VARIANT_COUNT));
        return spawnGroupData;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("TextureVariant", getTextureVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key reads as 0, the same as the synced default.
        this.setTextureVariant(input.getIntOr("TextureVariant", 0));
    }

    /**
     * Override to randomly equip a pickaxe, headwear and/or a back cosmetic at spawn.
     * Pickaxe material: iron or copper (equal weight).
     */
    @Override
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        // Runs first, so a pickaxe roll replaces whatever the vanilla logic put in the main hand.
        super.populateDefaultEquipmentSlots(random, difficulty);

        // The three rolls are independent, each at 25%. Iron and copper pickaxes are each 12.5%,
        // and all three items together come to about 1.6%.
        if (random.nextFloat() < PICKAXE_SPAWN_CHANCE) {
            ItemStack pickaxe = new ItemStack(random.nextBoolean() ? Items.IRON_PICKAXE : Items.COPPER_PICKAXE);
            this.setItemSlot(EquipmentSlot.MAINHAND, pickaxe);
            this.setDropChance(EquipmentSlot.MAINHAND, PICKAXE_DROP_CHANCE);
        }

        if (random.nextFloat() < HEADWEAR_SPAWN_CHANCE) {
            // roll a random helmet from the registered headwear list
            var headwear = ModItems.ZOMBIE_HEADWEAR;
            // The lists must be non-empty, because nextInt needs a positive bound.
            Item helmet = headwear.get(random.nextInt(headwear.size()));
            this.setItemSlot(EquipmentSlot.HEAD, new ItemStack(helmet));
            // spawned headwear never drops
            this.setDropChance(EquipmentSlot.HEAD, 0.0F);
        }

        if (random.nextFloat() < BACK_COSMETIC_SPAWN_CHANCE) {
            var cosmetics = ModItems.ZOMBIE_BACK_COSMETICS;
            Item cosmetic = cosmetics.get(random.nextInt(cosmetics.size()));
            // The renderer layers and dropCustomDeathLoot read this chest slot, so a dynamite roll
            // here drives both the drawn item and the death explosion.
            this.setItemSlot(EquipmentSlot.CHEST, new ItemStack(cosmetic));
            // A drop chance of 0 means the cosmetic is never dropped as equipment, although
            // dynamite still yields gunpowder in dropCustomDeathLoot.
            this.setDropChance(EquipmentSlot.CHEST, 0.0F);
        }
    }

    /**
     * Drops 1-2 gunpowder on death if wearing dynamite, with a 50% chance
     * to explode (power 3).
     */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(level, source, hitByPlayer);

        ItemStack chestItem = this.getItemBySlot(EquipmentSlot.CHEST);
        if (chestItem.is(ModItems.DYNAMITE)) {
            // 1 + nextInt(2) gives a stack of either 1 or 2 gunpowder.
            int gunpowder = MIN_GUNPOWDER_DROP + this.random.nextInt(MAX_GUNPOWDER_DROP - MIN_GUNPOWDER_DROP + 1);
            this.spawnAtLocation(level, new ItemStack(Items.GUNPOWDER, gunpowder));

            if (this.random.nextFloat() < DYNAMITE_EXPLOSION_CHANCE) {
                // ExplosionInteraction.NONE means the blast breaks no blocks.
                level.explode(this, this.getX(), this.getY(), this.getZ(), DYNAMITE_EXPLOSION_POWER, Level.ExplosionInteraction.NONE);
            }
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // sun-burn: unless wearing a miner's helmet, catch fire in sunlight (server side only)
        if (!this.level().isClientSide() && this.isAlive()) {
            ItemStack helmet = this.getItemBySlot(EquipmentSlot.HEAD);
            // Only the miner's helmet protects against the sun; every other headwear leaves the
            // zombie exposed.
            if (!helmet.is(ModItems.MINERS_HELMET)) {
                if (this.isSunBurnTick()) {
                    // Each qualifying tick sets the zombie alight for 8 seconds.
                    this.igniteForSeconds(SUN_BURN_SECONDS);
                }
            }
        }

        // candle-hat particles: spawn a small flame particle every
        // CANDLE_PARTICLE_INTERVAL_TICKS on the client side.
        if (this.level().isClientSide() && this.tickCount % CANDLE_PARTICLE_INTERVAL_TICKS == 0) {
            ItemStack helmet = this.getItemBySlot(EquipmentSlot.HEAD);
            if (helmet.is(ModItems.CANDLE_HAT)) {
                // small flame particle above the head, no velocity
                this.level().addParticle(ParticleTypes.SMALL_FLAME, this.getX(), this.getEyeY() + 0.6, this.getZ(), 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Checks the sun-burn conditions: monsters burn here, the light is bright enough,
     * the zombie is not wet or in powder snow, and its eyes can see the sky.
     */
    private boolean isSunBurnTick() {
        // Burning is skipped entirely wherever the environment does not mark monsters as burning
        // there.
        if (!this.level().environmentAttributes().getValue(EnvironmentAttributes.MONSTERS_BURN, this.position())) {
            return false;
        }
        float light = this.getLightLevelDependentMagicValue();
        BlockPos eyePos = BlockPos.containing(this.getX(), this.getEyeY(), this.getZ());
        // Both the current and the previous tick's powder-snow flags count as wet.
        boolean inRainOrWater = this.isInWaterOrRain() || this.isInPowderSnow || this.wasInPowderSnow;
        // At full light the test is random*30 < (1.0-0.4)*2 = 1.2, a 4% chance per tick. At light
        // 0.5 or below it can never pass.
        return light > 0.5F
                && this.random.nextFloat() * 30.0F < (light - 0.4F) * 2.0F
                && !inRainOrWater
                && this.level().canSeeSky(eyePos);
    }
}
