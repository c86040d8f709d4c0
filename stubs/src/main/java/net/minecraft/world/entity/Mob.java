// Stand-in of Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class Mob extends Entity {
    public Mob(EntityType<?> type, ServerLevel level) { super(type, level); }
}
