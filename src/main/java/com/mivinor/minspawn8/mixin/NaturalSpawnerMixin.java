package com.mivinor.minspawn8.mixin;

import com.mivinor.minspawn8.config.Minspawn8Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Natural spawning under the regions' hostile and non-hostile rates and the minimum spawn
 * distances. With remap off, names and descriptors are matched exactly as written.
 */
@Mixin(value = NaturalSpawner.class, remap = false)
public abstract class NaturalSpawnerMixin {

    @Shadow
    private static boolean isRightDistanceToPlayerAndSpawnPoint(ServerLevel level, ChunkAccess chunk,
                                                                BlockPos.MutableBlockPos pos, double distance) {
        throw new AssertionError();
    }

    /** A category's spawn pass in a chunk runs at the HOSTILE rate for monsters, else NON_HOSTILE. */
    @Redirect(
            method = "spawnForChunk",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/NaturalSpawner;spawnCategoryForChunk(Lnet/minecraft/world/entity/MobCategory;Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/level/chunk/LevelChunk;Lnet/minecraft/world/level/NaturalSpawner$SpawnPredicate;Lnet/minecraft/world/level/NaturalSpawner$AfterSpawnCallback;)V"
            ),
            remap = false, require = 1, allow = 1
    )
    private static void minspawn8$applyRate(MobCategory category, ServerLevel level, LevelChunk chunk,
                                            NaturalSpawner.SpawnPredicate filter,
                                            NaturalSpawner.AfterSpawnCallback callback) {
        double multiplier = Minspawn8Config.getChunkSpawnMultiplier(
                level.dimension().location().toString(),
                chunk.getPos(),
                category == MobCategory.MONSTER
                        ? Minspawn8Config.Bucket.HOSTILE : Minspawn8Config.Bucket.NON_HOSTILE);
        // Below 1.0 the pass is skipped with that chance.
        if (multiplier < 1.0 && level.getRandom().nextDouble() >= multiplier) return;
        // Above 1.0 whole extra passes run, plus one more with the fractional remainder as chance.
        double extra = Math.max(0.0, multiplier - 1.0);
        int passes = 1 + (int) Math.floor(extra);
        if (level.getRandom().nextDouble() < extra - Math.floor(extra)) passes++;
        for (int i = 0; i < passes; i++) {
            NaturalSpawner.spawnCategoryForChunk(category, level, chunk, filter, callback);
        }
    }

    /** A spawn at or within the configured distance from the nearest player is refused. */
    @Redirect(
            method = "spawnCategoryForPosition",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/NaturalSpawner;isRightDistanceToPlayerAndSpawnPoint(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/level/chunk/ChunkAccess;Lnet/minecraft/core/BlockPos$MutableBlockPos;D)Z"
            ),
            remap = false, require = 1, allow = 1
    )
    private static boolean minspawn8$applyMinDistance(ServerLevel level, ChunkAccess chunk,
                                                      BlockPos.MutableBlockPos pos,
                                                      double distanceSqr, MobCategory category) {
        int min = category == MobCategory.MONSTER
                ? Minspawn8Config.getMinSpawnDistanceHostile()
                : Minspawn8Config.getMinSpawnDistanceNonHostile();
        // The game's fixed 24 blocks give way, and the rest of its check still runs.
        return distanceSqr > (double) min * min
                && isRightDistanceToPlayerAndSpawnPoint(level, chunk, pos, Double.MAX_VALUE);
    }
}
