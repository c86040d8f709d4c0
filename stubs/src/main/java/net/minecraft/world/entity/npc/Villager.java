// Stand-in of Minecraft's Villager.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.SpawnUtil;
import net.minecraft.world.entity.*;

public class Villager extends Mob {
    public Villager(EntityType<?> type, ServerLevel level) { super(type, level); }

    /**
     * Always spawns; Minecraft first checks nearby villagers and timing.
     */
    public void spawnGolemIfNeeded(ServerLevel level, long gameTime, int minVillagerAmount) {
        SpawnUtil.trySpawnMob(EntityType.IRON_GOLEM, MobSpawnType.MOB_SUMMONED, level, blockPosition(), 10, 8, 6,
                SpawnUtil.Strategy.LEGACY_IRON_GOLEM);
    }
}
