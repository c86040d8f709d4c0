package com.mivinor.minspawn8.util;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

/** Predicates over entity types. */
public final class MobTypes {

    /**
     * Holds static predicates only, so the private constructor keeps it from being instantiated.
     */
    private MobTypes() {}

    /**
     * Whether this entity type should show up in the list of spawnable mobs. Excludes:
     * <ul>
     *   <li>non-summonable types</li>
     *   <li>the {@code minecraft:armor_stand} type</li>
     *   <li>the {@code minecraft:player} type</li>
     *   <li>types without registered default attributes</li>
     * </ul>
     */
    public static boolean isListable(EntityType<?> type) {
        // Each exclusion returns false early, so the attribute check only sees summonable types
        // other than armor stand and player.
        if (!type.canSummon()) return false;
        if (type == EntityType.ARMOR_STAND) return false;
        if (type == EntityType.PLAYER) return false;
        // Reject any summonable type whose attributes were never registered.
        return DefaultAttributes.hasSupplier(type);
    }
}
