// Stand-in for Minecraft's Equippable.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound) {
    public static Builder builder(EquipmentSlot slot) {
        // The sound stays null unless set; Minecraft defaults to the generic equip sound.
        return new Builder(slot, null);
    }

    public record Builder(EquipmentSlot slot, Holder<SoundEvent> equipSound) {
        public Builder setEquipSound(Holder<SoundEvent> sound) {
            return new Builder(slot, sound);
        }

        public Equippable build() {
            return new Equippable(slot, equipSound);
        }
    }
}
