// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = sound("item.armor.equip_iron");
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = sound("item.armor.equip_leather");

    /**
     * These holders are plain wrappers, not registry references as in Minecraft.
     */
    private static Holder<SoundEvent> sound(String name) {
        return new Holder<>(new SoundEvent(Identifier.withDefaultNamespace(name)));
    }
}
