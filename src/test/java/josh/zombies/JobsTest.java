package josh.zombies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import josh.zombies.entity.ModEntityTypes;
import josh.zombies.example.LoaderExample;
import josh.zombies.item.ModItems;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.equipment.Equippable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs of shared/JOBS.md, run from the entrypoints that fabric.mod.json names, in the stand-in
 * host of stubs/.
 */
class JobsTest {
    @BeforeAll
    static void load() throws Exception {
        LoaderExample.launch();
    }

    @Test
    void loadRegistersTheEntityTypeAndNineItems() {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Joshszombies.id("cave_zombie"));
        assertEquals(List.of(MobCategory.MONSTER, 0.6F, 1.95F, Zombie.createAttributes()),
                List.of(type.category(), type.width(), type.height(), type.attributes()));
        assertEquals(List.of("cave_zombie_spawn_egg", "miners_helmet", "candle_hat", "rusty_miners_helmet", "bandana",
                "pickaxe_back_sling", "hand_lantern", "dynamite", "ore_bag"),
                BuiltInRegistries.ITEM.keySet().stream().map(Identifier::path).toList());
        assertEquals(type, ((SpawnEggItem) BuiltInRegistries.ITEM.getValue(Joshszombies.id("cave_zombie_spawn_egg"))).getType());
    }

    @Test
    void creativeTabsHoldTheEggThenHeadwearThenBackCosmetics() {
        assertEquals(List.of(ModItems.CAVE_ZOMBIE_SPAWN_EGG), LoaderExample.tab("spawn_eggs"));
        assertEquals(List.of(ModItems.MINERS_HELMET, ModItems.CANDLE_HAT, ModItems.RUSTY_MINERS_HELMET, ModItems.BANDANA,
                ModItems.PICKAXE_BACK_SLING, ModItems.HAND_LANTERN, ModItems.DYNAMITE, ModItems.ORE_BAG), LoaderExample.tab("combat"));
    }

    @Test
    void wearablesStackToOneAndEquipToTheirSlotWithTheirSound() {
        for (String name : List.of("miners_helmet", "candle_hat", "rusty_miners_helmet", "bandana",
                "pickaxe_back_sling", "hand_lantern", "dynamite", "ore_bag")) {
            Item item = BuiltInRegistries.ITEM.getValue(Joshszombies.id(name));
            EquipmentSlot slot = ModItems.ZOMBIE_HEADWEAR.contains(item) ? EquipmentSlot.HEAD : EquipmentSlot.CHEST;
            boolean iron = name.contains("miners_helmet");
            assertEquals(new Equippable(slot, iron ? SoundEvents.ARMOR_EQUIP_IRON : SoundEvents.ARMOR_EQUIP_LEATHER), item.get(DataComponents.EQUIPPABLE), name);
            assertEquals(1, item.getDefaultMaxStackSize(), name);
        }
    }

    @Test
    void caveZombieSpawnsInOverworldBiomesOnly() {
        List<BiomeModifications.Spawn> spawns = BiomeModifications.spawnsFor(LoaderExample.PLAINS);
        assertEquals(1, spawns.size());
        BiomeModifications.Spawn spawn = spawns.get(0);
        assertEquals(List.of(MobCategory.MONSTER, ModEntityTypes.CAVE_ZOMBIE, 60, 2, 4),
                List.of(spawn.category(), spawn.type(), spawn.weight(), spawn.minGroup(), spawn.maxGroup()));
        assertTrue(BiomeModifications.spawnsFor(LoaderExample.NETHER_WASTES).isEmpty());
    }
}
