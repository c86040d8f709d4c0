/*
 * Vetoes spawns by region rules from Minspawn8Config, in two stages. Natural spawn position checks
 * fail when the config disallows the mob's registry id at that block in that dimension.
 * Separately, any entity first joining a server level is cancelled if a strict region blocks its
 * id, unless it is a fixed always-permitted kind or a non-mob from the "minecraft" namespace.
 */
package com.mivinor.minspawn8.event;

import com.mivinor.minspawn8.config.Minspawn8Config;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;

public final class MobWhitelistEvents {

    private MobWhitelistEvents() {
    }

    /**
     * Only NATURAL spawns are filtered, so other spawn types pass untouched; an allowed mob leaves
     * the event result at its default.
     */
    public static void onPositionCheck(MobSpawnEvent.PositionCheck evt) {
        if (evt.getSpawnType() != MobSpawnType.NATURAL) {
            return;
        }

        String dimension = evt.getLevel().getLevel().dimension().location().toString();
        // Floors the fractional spawn coordinates to the containing block, e.g. x = -0.5 gives
        // block -1.
        BlockPos pos = BlockPos.containing(evt.getX(), evt.getY(), evt.getZ());
        String mobId = BuiltInRegistries.ENTITY_TYPE.getKey(evt.getEntity().getType()).toString();

        if (!Minspawn8Config.isMobAllowedAt(dimension, pos, mobId)) {
            evt.setResult(MobSpawnEvent.PositionCheck.Result.FAIL);
        }
    }

    public static void onEntityJoin(EntityJoinLevelEvent evt) {
        // Skipping chunk reloads keeps already-saved entities from being removed when their area
        // loads again.
        if (evt.getLevel().isClientSide()) return;
        if (evt.loadedFromDisk()) return;

        Entity e = evt.getEntity();
        if (isNeverBlocked(e)) return;

        // A non-mob entity from any other namespace still reaches the strict check.
        var entityTypeKey = BuiltInRegistries.ENTITY_TYPE.getKey(e.getType());
        // Vanilla non-mob entities are not subject to the strict region check.
        if (!(e instanceof Mob) && entityTypeKey.getNamespace().equals("minecraft")) return;

        String dimensionId = evt.getLevel().dimension().location().toString();

        if (Minspawn8Config.isBlockedByStrictRegion(dimensionId, e.blockPosition(), entityTypeKey.toString())) {
            evt.setCanceled(true);
        }
    }

    /**
     * Uses instanceof, so subclasses of these kinds, including modded ones, are also exempt.
     */
    private static boolean isNeverBlocked(Entity e) {
        return (e instanceof Player)
            || (e instanceof ItemEntity)
            || (e instanceof ExperienceOrb)
            || (e instanceof Projectile)
            || (e instanceof VehicleEntity)
            || (e instanceof HangingEntity)
            || (e instanceof LightningBolt)
            || (e instanceof FallingBlockEntity)
            || (e instanceof PrimedTnt)
            || (e instanceof AreaEffectCloud);
    }
}
