// Stand-in of Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public class ItemEntity extends Entity {
    public ItemEntity(EntityType<?> type, ServerLevel level) { super(type, level); }
}
