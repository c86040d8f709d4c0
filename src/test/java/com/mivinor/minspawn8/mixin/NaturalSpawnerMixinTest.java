/*
 * Runs the natural spawner on chunk 0,0 with the mixin's redirects in place and counts what one
 * pass brought in. The region covers the whole chunk. Each spawned call clears the level's
 * entities first, then runs a pass for monsters only or for non-monsters only. In this setup each
 * pass that runs yields one mob.
 */
package com.mivinor.minspawn8.mixin;

import static com.mivinor.minspawn8.config.Minspawn8Config.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mivinor.minspawn8.Example;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NaturalSpawnerMixinTest {
    @TempDir
    Path dir;
    final ServerLevel level = new ServerLevel("minecraft:overworld", 7);
    int region;

    /** A feather region over chunk 0, 0, as in Minspawn8Test; each spawn spot is 11 to 16 blocks from its maker. */
    @BeforeEach
    void setUp() {
        ServerPlayer op = new ServerPlayer(level, 2);
        Example.useFeather(op, new BlockPos(0, 0, 0));
        load(dir);
        Example.useFeather(op, new BlockPos(15, 255, 15));
        region = getRegions().get(0).id;
        // Standing at the chunk's center, the player is 11 to 16 blocks from each spot. That is
        // below the game's 24, but the default 8 lets the spots pass, while a minimum of 16
        // refuses them all because 16 squared is not greater than 256.
        op.setPos(8, 75, 8);
    }

    /** Zombies, or else cows, that one natural spawn pass over the chunk brought in. */
    private long spawned(boolean monsters) {
        level.getAllEntities().clear();
        NaturalSpawner.spawnForChunk(level, new LevelChunk(new ChunkPos(0, 0)), new NaturalSpawner.SpawnState(),
                false, monsters, !monsters);
        return level.getAllEntities().stream()
                .filter(e -> e.getType() == (monsters ? EntityType.ZOMBIE : EntityType.COW)).count();
    }

    @Test
    void rateFollowsHostileAndNonHostilePercent() {
        for (int percent : new int[] {0, 100, 300}) {
            setRegionPercent(region, Bucket.HOSTILE, percent);
            setRegionPercent(region, Bucket.NON_HOSTILE, 300 - percent);
            // A percent of 0 gives a multiplier of 0, so the pass is always skipped. 100 gives one
            // pass. 300 gives two extra whole passes with no fraction left. That makes 0, 1 and 3
            // zombies against 3, 2 and 0 cows.
            assertEquals(percent / 100, spawned(true));
            assertEquals(3 - percent / 100, spawned(false));
        }
    }

    @Test
    void minimumDistanceReplacesTheGames24Blocks() {
        assertEquals(1, spawned(true));
        setMinSpawnDistanceHostile(16);
        assertEquals(0, spawned(true));
        // Only the hostile distance changed, so the cow still spawns.
        assertEquals(1, spawned(false));
        setMinSpawnDistanceNonHostile(16);
        assertEquals(0, spawned(false));
    }

    @Test
    void allowListStillRefusesUnlistedMob() {
        addAllowedMob(region, "minecraft:cow");
        // The allow list still refuses the zombie on top of the rate and distance changes.
        assertEquals(0, spawned(true));
        assertEquals(1, spawned(false));
    }
}
