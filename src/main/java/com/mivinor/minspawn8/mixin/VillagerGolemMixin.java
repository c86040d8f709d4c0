/*
 * Scales villager golem spawning by a per-chunk, per-dimension multiplier from the config's MISC
 * bucket. It redirects the single SpawnUtil.trySpawnMob call inside spawnGolemIfNeeded, so below
 * 1.0 the call may be skipped and above 1.0 it may be repeated. The multiplier is looked up on
 * every call and no state is kept between calls.
 */
package com.mivinor.minspawn8.mixin;

import com.mivinor.minspawn8.config.Minspawn8Config;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.SpawnUtil;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.ChunkPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = Villager.class, remap = false)
public abstract class VillagerGolemMixin {

    /**
     * With require and allow both set to 1, injection fails unless exactly one matching call is
     * found in the target method.
     */
    @Redirect(
            method = "spawnGolemIfNeeded",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/util/SpawnUtil;trySpawnMob(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/entity/MobSpawnType;Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;IIILnet/minecraft/util/SpawnUtil$Strategy;)Ljava/util/Optional;"
            ),
            remap = false, require = 1, allow = 1
    )
    private Optional minspawn8$applyMiscRate(EntityType type,
                                             MobSpawnType spawnType,
                                             ServerLevel level,
                                             BlockPos pos,
                                             int attempts,
                                             int spread,
                                             int yOffset,
                                             SpawnUtil.Strategy strategy) {
        // Looked up by the dimension's id string and the chunk that contains pos.
        double multiplier = Minspawn8Config.getChunkSpawnMultiplier(
                level.dimension().location().toString(),
                new ChunkPos(pos),
                Minspawn8Config.Bucket.MISC);

        // Fractional rates below 1.0 are applied probabilistically. A skipped
        // spawn returns a freshly created entity that is never added to the level.
        if (multiplier < 1.0 && level.getRandom().nextDouble() >= multiplier) {
            // With a multiplier of 0.3, random values of 0.3 and above skip the spawn, so about
            // 70% of calls land here.
            return Optional.ofNullable(type.create(level));
        }

        Optional result = SpawnUtil.trySpawnMob(type, spawnType, level, pos, attempts, spread, yOffset, strategy);
        // Rates above 1.0 add whole extra attempts, plus one more with the fractional remainder as chance.
        if (multiplier > 1.0 && result.isPresent()) {
            double extra = multiplier - 1.0;
            // For a multiplier of 2.4, extra is 1.4, which gives one guaranteed extra call and a
            // 40% chance of a second.
            int extraCalls = (int) Math.floor(extra);
            if (level.getRandom().nextDouble() < extra - extraCalls) extraCalls++;
            for (int i = 0; i < extraCalls; i++) {
                // Results of extra attempts are discarded, and the caller only sees the first
                // result.
                SpawnUtil.trySpawnMob(type, spawnType, level, pos, attempts, spread, yOffset, strategy);
            }
        }
        return result;
    }
}
