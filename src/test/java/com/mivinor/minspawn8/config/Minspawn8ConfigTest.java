/*
 * Tests Minspawn8Config on its own. Each test starts from an empty config in a new temp folder
 * holding one region from the origin to CORNER. The tests cover the allow list and strict mode at
 * the region's edge and one block past it, the chunk rate multiplier where regions overlap, and
 * the round trip through the JSON file.
 */
package com.mivinor.minspawn8.config;

import static com.mivinor.minspawn8.config.Minspawn8Config.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Minspawn8ConfigTest {
    static final String OW = "minecraft:overworld", COW = "minecraft:cow", ZOMBIE = "minecraft:zombie";
    static final BlockPos CORNER = new BlockPos(10, 10, 10);

    @TempDir
    Path dir;
    int id;

    @BeforeEach
    void setUp() {
        load(dir);
        // The corners are given high first, and the stored region is 0..10 on every axis, as the
        // reload test shows.
        id = addRegion(OW, CORNER, new BlockPos(0, 0, 0)).id;
    }

    @Test
    void allowListAndStrictModeHoldInsideTheRegionOnly() {
        assertTrue(isMobAllowedAt(OW, CORNER, ZOMBIE));
        assertFalse(isBlockedByStrictRegion(OW, CORNER, ZOMBIE));
        setRegionStrict(id, true);
        assertTrue(isBlockedByStrictRegion(OW, CORNER, ZOMBIE));
        addAllowedMob(id, COW);
        assertEquals(List.of(false, true, true, false), List.of(isMobAllowedAt(OW, CORNER, ZOMBIE),
                isMobAllowedAt(OW, CORNER, COW), isBlockedByStrictRegion(OW, CORNER, ZOMBIE),
                isBlockedByStrictRegion(OW, CORNER, COW)));
        // x 11 is one block past the edge, so the allow list no longer applies.
        assertTrue(isMobAllowedAt(OW, new BlockPos(11, 10, 10), ZOMBIE));
        assertTrue(isMobAllowedAt("minecraft:the_nether", CORNER, ZOMBIE));
        assertFalse(isBlockedByStrictRegion(OW, new BlockPos(10, 11, 10), ZOMBIE));
    }

    @Test
    void chunkMultiplierIsTheProductOfOverlappingRegions() {
        setRegionPercent(id, Bucket.HOSTILE, 50);
        setRegionPercent(addRegion(OW, new BlockPos(15, 0, 15), new BlockPos(20, 0, 20)).id, Bucket.HOSTILE, 300);
        // Chunk 0,0 covers blocks 0..15 and overlaps both regions, giving 0.5 times 3.0 = 1.5.
        // Chunk 1,1 starts at 16, where only 15..20 reaches, giving 3.0.
        assertEquals(1.5, getChunkSpawnMultiplier(OW, new ChunkPos(0, 0), Bucket.HOSTILE));
        assertEquals(3.0, getChunkSpawnMultiplier(OW, new ChunkPos(1, 1), Bucket.HOSTILE));
        // Only HOSTILE was changed, so NON_HOSTILE stays at 100 in both regions.
        assertEquals(1.0, getChunkSpawnMultiplier(OW, new ChunkPos(0, 0), Bucket.NON_HOSTILE));
        // Chunk 2,0 starts at x 32, past both regions, so the product stays at 1.0.
        assertEquals(1.0, getChunkSpawnMultiplier(OW, new ChunkPos(2, 0), Bucket.HOSTILE));
    }

    @Test
    void whatWasSavedComesBackAfterReload() {
        addAllowedMob(id, COW);
        // Adding the same mob a second time changes nothing, so the list holds one cow.
        addAllowedMob(id, COW);
        setRegionStrict(id, true);
        setMinSpawnDistanceHostile(12);
        load(dir);
        Region r = getRegions().get(0);
        assertEquals(List.of(0, 0, 0, 10, 10, 10), List.of(r.x1, r.y1, r.z1, r.x2, r.y2, r.z2));
        assertEquals(List.of(List.of(COW), true, 12), List.of(r.allowedMobs, r.strict, getMinSpawnDistanceHostile()));
        // A folder with no file gives no regions and the defaults.
        load(dir.resolve("vazio"));
        assertEquals(List.of(List.of(), 8), List.of(getRegions(), getMinSpawnDistanceHostile()));
    }
}
