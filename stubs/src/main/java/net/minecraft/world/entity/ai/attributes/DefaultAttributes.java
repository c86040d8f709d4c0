// Stand-in of Minecraft's DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.Set;
import net.minecraft.world.entity.EntityType;

public final class DefaultAttributes {
    /**
     * Only these seven types have a supplier in this stub, while the game's map holds far more.
     */
    private static final Set<EntityType<?>> SUPPLIERS = Set.of(EntityType.ZOMBIE, EntityType.COW, EntityType.SQUID,
            EntityType.IRON_GOLEM, EntityType.VILLAGER, EntityType.ARMOR_STAND, EntityType.PLAYER);

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.contains(type); }
}
