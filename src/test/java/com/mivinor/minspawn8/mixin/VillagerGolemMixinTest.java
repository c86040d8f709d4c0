/*
 * Checks that the number of iron golems a villager summons follows the MISC percent of a region
 * spanning x and z 0..15.
 */
package com.mivinor.minspawn8.mixin;

import static com.mivinor.minspawn8.config.Minspawn8Config.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VillagerGolemMixinTest {
    @TempDir
    Path dir;

    /** Golems brought in by a villager at x, near a region over x 0..15 at that misc percent. */
    private long golems(double percent, int x, int calls) {
        // A separate folder for each percent and x starts every call from an empty config, so the
        // new region always gets id 1.
        load(dir.resolve(percent + "@" + x));
        int id = addRegion("minecraft:overworld", new BlockPos(0, 0, 0), new BlockPos(15, 255, 15)).id;
        setRegionPercent(id, Bucket.MISC, percent);
        ServerLevel level = new ServerLevel("minecraft:overworld", 42);
        Villager villager = EntityType.VILLAGER.create(level);
        villager.setPos(x, 64, 8);
        for (int i = 0; i < calls; i++) villager.spawnGolemIfNeeded(level, 0, 5);
        return level.getAllEntities().stream().filter(e -> e.getType() == EntityType.IRON_GOLEM).count();
    }

    @Test
    void golemsFollowTheRegionMiscRate() {
        // At x 40 the villager is outside the region, so one call brings one golem even at 0
        // percent.
        assertEquals(1, golems(0, 40, 1));
        assertEquals(0, golems(0, 8, 1));
        assertEquals(3, golems(300, 8, 1));
        // At 50 percent, 100 calls should give about 50 golems, and the 30..70 bounds leave room
        // for chance.
        long half = golems(50, 8, 100);
        assertTrue(half > 30 && half < 70, half + " golems");
    }
}
