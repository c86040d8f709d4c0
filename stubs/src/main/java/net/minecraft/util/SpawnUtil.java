// Stand-in of Minecraft's SpawnUtil.
package net.minecraft.util;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public final class SpawnUtil {
    /**
     * Ignores attempts, range, offset and strategy; Minecraft searches for a valid spot.
     */
    public static <T extends Mob> Optional<T> trySpawnMob(EntityType<T> type, MobSpawnType spawnType, ServerLevel level,
            BlockPos pos, int attempts, int range, int yOffset, Strategy strategy) {
        T mob = type.create(level);
        mob.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(mob);
        return Optional.of(mob);
    }

    public enum Strategy { LEGACY_IRON_GOLEM }
}
