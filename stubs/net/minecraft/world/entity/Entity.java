// Stand-in for Minecraft's Entity: position, ticks, fire, equipment, synced data and saving.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final SynchedEntityData entityData;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    protected final RandomSource random;
    public int tickCount;
    public boolean isInPowderSnow;
    public boolean wasInPowderSnow;
    private Vec3 position = new Vec3(0, 0, 0);
    private int remainingFireTicks;
    private boolean alive = true;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.random = level.random;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x();
    }

    public double getY() {
        return position.y();
    }

    public double getZ() {
        return position.z();
    }

    // Eyes at 85% of the height, as a zombie's.
    public double getEyeY() {
        return getY() + type.height() * 0.85;
    }

    // The stand-in world has no water: only rain under open sky wets.
    public boolean isInWaterOrRain() {
        return level.raining && level.canSeeSky(BlockPos.containing(getX(), getY(), getZ()));
    }

    public float getLightLevelDependentMagicValue() {
        return level.brightness(BlockPos.containing(getX(), getEyeY(), getZ()));
    }

    public void igniteForSeconds(float seconds) {
        // Rounds seconds * 20 where Minecraft floors it, so 0.99 s gives 20 ticks here and 19
        // there.
        remainingFireTicks = Math.max(remainingFireTicks, Math.round(seconds * 20));
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public void setDropChance(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public float getDropChance(EquipmentSlot slot) {
        return dropChances.getOrDefault(slot, 0.085F);
    }

    /**
     * Only counts the tick and calls aiStep; remainingFireTicks never counts down and nothing else
     * updates.
     */
    public void tick() {
        tickCount++;
        aiStep();
    }

    public void aiStep() {
    }

    public boolean isAlive() {
        return alive;
    }

    public void die(DamageSource source) {
        alive = false;
        if (level instanceof ServerLevel server) {
            // hitByPlayer is always false here, and only the custom-loot hook runs.
            dropCustomDeathLoot(server, source, false);
        }
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean hitByPlayer) {
    }

    public void spawnAtLocation(ServerLevel level, ItemStack stack) {
        // Records the stack in the level's drops list instead of spawning an item entity.
        level.drops.add(stack);
    }

    public void saveWithoutId(ValueOutput output) {
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }
}
