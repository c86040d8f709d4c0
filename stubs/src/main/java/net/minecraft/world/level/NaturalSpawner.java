// Stand-in of Minecraft's NaturalSpawner, on a flat world whose surface is at y 64.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.chunk.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent.PositionCheck;

public final class NaturalSpawner {
    public static void spawnForChunk(ServerLevel level, LevelChunk chunk, SpawnState state, boolean spawnFriendlies,
            boolean spawnEnemies, boolean spawnPassives) {
        for (MobCategory c : MobCategory.values()) {
            // Own flag mapping with no mob caps; Minecraft also weighs friendliness, persistence
            // and spawn state.
            if (c == MobCategory.MONSTER ? spawnEnemies : c == MobCategory.CREATURE ? spawnPassives
                    : spawnFriendlies && c != MobCategory.MISC) spawnCategoryForChunk(c, level, chunk, state, state);
        }
    }

    public static void spawnCategoryForChunk(MobCategory category, ServerLevel level, LevelChunk chunk,
            SpawnPredicate filter, AfterSpawnCallback callback) {
        ChunkPos c = chunk.getPos();
        BlockPos pos = new BlockPos(c.x * 16 + level.getRandom().nextInt(16), 64, c.z * 16 + level.getRandom().nextInt(16));
        spawnCategoryForPosition(category, level, chunk, pos, filter, callback);
    }

    public static void spawnCategoryForPosition(MobCategory category, ServerLevel level, ChunkAccess chunk, BlockPos pos,
            SpawnPredicate filter, AfterSpawnCallback callback) {
        double x = pos.getX() + 0.5, y = pos.getY(), z = pos.getZ() + 0.5, nearest = Double.MAX_VALUE;
        for (ServerPlayer p : level.players()) {
            nearest = Math.min(nearest, Math.pow(p.getX() - x, 2) + Math.pow(p.getY() - y, 2) + Math.pow(p.getZ() - z, 2));
        }
        if (level.players().isEmpty() || !isRightDistanceToPlayerAndSpawnPoint(level, chunk,
                new BlockPos.MutableBlockPos(pos.getX(), pos.getY(), pos.getZ()), nearest)) return;
        // Spawns one mob of the first summonable registered type, not a biome-weighted pick.
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            if (type.getCategory() != category || !type.canSummon()) continue;
            Mob mob = (Mob) type.create(level);
            mob.setPos(x, y, z);
            PositionCheck check = NeoForge.EVENT_BUS.post(new PositionCheck(mob, level, MobSpawnType.NATURAL));
            if (check.getResult() != PositionCheck.Result.FAIL) level.addFreshEntity(mob);
            return;
        }
    }

    private static boolean isRightDistanceToPlayerAndSpawnPoint(ServerLevel level, ChunkAccess chunk,
            BlockPos.MutableBlockPos pos, double distance) {
        // Checks only the squared player distance; Minecraft also tests spawn point and chunk.
        return distance > 576.0;
    }

    public static class SpawnState implements SpawnPredicate, AfterSpawnCallback {}

    public interface SpawnPredicate {}

    public interface AfterSpawnCallback {}
}
