/*
 * Registers the mod's items with the game's item registry when this class is initialized: one cave
 * zombie spawn egg and eight single-stack cosmetics that can be equipped. Static fields run in
 * declaration order, so each item exists before the list that gathers it is built. The two lists
 * group the four headwear items and the four back items. Calling the empty register method
 * triggers class initialization and so runs every registration.
 */
package josh.zombies.item;

import java.util.List;

import josh.zombies.Joshszombies;
import josh.zombies.entity.CaveZombie;
import josh.zombies.entity.ModEntityTypes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.equipment.Equippable;

public class ModItems {
    /**
     * Built through registerSpawnEgg and keyed by Joshszombies.id of the name.
     */
    public static final Item CAVE_ZOMBIE_SPAWN_EGG = registerSpawnEgg(
        "cave_zombie_spawn_egg",
        ModEntityTypes.CAVE_ZOMBIE
    );

    // Head-gear, equipped in the head slot.
    public static final Item MINERS_HELMET = registerEquippable(
        "miners_helmet", EquipmentSlot.HEAD, SoundEvents.ARMOR_EQUIP_IRON);
    public static final Item CANDLE_HAT = registerEquippable(
        "candle_hat", EquipmentSlot.HEAD, SoundEvents.ARMOR_EQUIP_LEATHER);
    public static final Item RUSTY_MINERS_HELMET = registerEquippable(
        "rusty_miners_helmet", EquipmentSlot.HEAD, SoundEvents.ARMOR_EQUIP_IRON);
    public static final Item BANDANA = registerEquippable(
        "bandana", EquipmentSlot.HEAD, SoundEvents.ARMOR_EQUIP_LEATHER);

    /**
     * List.of makes an immutable list and rejects null elements, so it must stay below the four
     * fields it reads. Placed above them, it would see nulls and throw during class
     * initialization.
     */
    public static final List<Item> ZOMBIE_HEADWEAR = List.of(
        MINERS_HELMET, CANDLE_HAT, RUSTY_MINERS_HELMET, BANDANA
    );

    // Back cosmetics, equipped in the chest slot.
    public static final Item PICKAXE_BACK_SLING = registerEquippable(
        "pickaxe_back_sling", EquipmentSlot.CHEST, SoundEvents.ARMOR_EQUIP_LEATHER);
    public static final Item HAND_LANTERN = registerEquippable(
        "hand_lantern", EquipmentSlot.CHEST, SoundEvents.ARMOR_EQUIP_LEATHER);
    public static final Item DYNAMITE = registerEquippable(
        "dynamite", EquipmentSlot.CHEST, SoundEvents.ARMOR_EQUIP_LEATHER);
    public static final Item ORE_BAG = registerEquippable(
        "ore_bag", EquipmentSlot.CHEST, SoundEvents.ARMOR_EQUIP_LEATHER);

    /**
     * Same ordering rule: all four back items must already be assigned here.
     */
    public static final List<Item> ZOMBIE_BACK_COSMETICS = List.of(
        PICKAXE_BACK_SLING, HAND_LANTERN, DYNAMITE, ORE_BAG
    );

    private static Item registerSpawnEgg(String name, EntityType<CaveZombie> type) {
        // The same key is set on the properties and used for registration, so the item's id and
        // its registry entry match.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Joshszombies.id(name));
        SpawnEggItem item = new SpawnEggItem(new Item.Properties().spawnEgg(type).setId(key));
        // Registry.register returns the item it registered, which becomes the field's value.
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

    // Plain item with an equippable component: set slot and equip sound, stack to 1.
    private static Item registerEquippable(String name, EquipmentSlot slot, Holder<SoundEvent> equipSound) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Joshszombies.id(name));
        // The equippable component puts the item in the given slot, so a back cosmetic goes in the
        // chest slot even though it is not armor.
        Item item = new Item(new Item.Properties()
            .setId(key)
            .stacksTo(1)
            .component(
                DataComponents.EQUIPPABLE,
                Equippable.builder(slot).setEquipSound(equipSound).build()
            ));
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

    /**
     * Has no body: calling it only makes the JVM initialize this class, which runs each static
     * registration above once.
     */
    public static void register() {
    }
}
