/*
 * Tests the mod through the same entry points a player uses: feather clicks, the command, menu
 * slot clicks and posted spawn or join events. The config lives in a new temporary folder for each
 * test. Every test starts from the state that setUp builds, with one region 0..15 on each axis
 * that allows only cows and the editor open on it. Assertions then read the Region object or the
 * config getters directly.
 */
package com.mivinor.minspawn8;

import static com.mivinor.minspawn8.Example.*;
import static com.mivinor.minspawn8.config.Minspawn8Config.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mivinor.minspawn8.gui.Minspawn8Menu;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent.PositionCheck;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Minspawn8Test {
    static final String OW = "minecraft:overworld";

    @TempDir
    Path dir;
    final ServerLevel level = new ServerLevel(OW, 1);
    final ServerPlayer op = new ServerPlayer(level, 2);
    Region region;

    /** A feather region allowing cows, open in the editor; the first click starts the mod. */
    @BeforeEach
    void setUp() throws CommandSyntaxException {
        // Calling Example first runs its static block, which builds the mod against the game's
        // config folder. load(dir) then points the config at the temp folder. The corner stored by
        // this click stays in the mod's static map, so the next click completes the region.
        useFeather(op, new BlockPos(0, 0, 0));
        load(dir);
        useFeather(op, new BlockPos(15, 15, 15));
        // The temp folder is new for each test, so this is the only region and its id is 1.
        region = getRegions().get(0);
        addAllowedMob(region.id, "minecraft:cow");
        command(op, "minspawn8");
        click(op, 0);
    }

    @Test
    void featherCreatesRegionFromTwoBlocks() {
        removeRegion(region.id);
        // A level-0 player's click is ignored, so op's next click is still a first corner.
        useFeather(new ServerPlayer(level, 0), new BlockPos(0, 0, 0));
        useFeather(op, new BlockPos(5, 70, -3));
        assertTrue(getRegions().isEmpty());
        useFeather(op, new BlockPos(-2, 60, 4));
        Region r = getRegions().get(0);
        // The corners come out sorted on each axis. The id is 1 again because removeRegion left no
        // region to raise the highest id.
        assertEquals(List.of(1, -2, 60, -3, 5, 70, 4), List.of(r.id, r.x1, r.y1, r.z1, r.x2, r.y2, r.z2));
    }

    @Test
    void regionListOpensRegionsAndTurnsPages() {
        // Together with the setUp region this makes ids 1 to 46, so id 46 does not appear on the
        // first page.
        for (int i = 0; i < 45; i++) addRegion(OW, new BlockPos(i, 0, 0), new BlockPos(i, 0, 0));
        click(op, 45);
        assertEquals("Região #45", name(op, 44));
        click(op, 53, 0);
        assertEquals("Região #46", name(op, 4));
    }

    @Test
    void regionEditorStepsResetsClampsTogglesAndDeletes() {
        click(op, 16, 15);
        assertEquals(111, region.percentHostile);
        click(op, 13, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 34, 42, 53);
        assertEquals(List.of(100.0, 0.0, 200.0, true), List.of(region.percentHostile,
                region.percentNonHostile, region.percentMisc, region.strict));
        // One click on slot 53 left the region in place. Only the second click below removes it,
        // so deleting takes two clicks.
        assertEquals(1, getRegions().size());
        click(op, 53);
        assertTrue(getRegions().isEmpty());
    }

    @Test
    void allowedMobListAndPicker() {
        click(op, 40, 49, 49);
        assertEquals(List.of("zombie", ""), List.of(name(op, 0), name(op, 1)));
        click(op, 0);
        // The zombie picked by its short name is appended after the cow with its namespace added.
        assertEquals(List.of("minecraft:cow", "minecraft:zombie"), region.allowedMobs);
        click(op, 45, 0);
        assertEquals(List.of("minecraft:zombie"), region.allowedMobs);
        click(op, 47);
        assertTrue(region.allowedMobs.isEmpty());
    }

    @Test
    void distanceScreenStepsResetsAndClamps() {
        // Starting from the default 8, these clicks must bring the hostile distance to 17.
        click(op, 45, 49, 16, 15);
        assertEquals(17, getMinSpawnDistanceHostile());
        click(op, 13, 19, 20);
        // The hostile distance is back at its default, and the non-hostile one stops at 0 instead
        // of going below it.
        assertEquals(List.of(8, 0), List.of(getMinSpawnDistanceHostile(), getMinSpawnDistanceNonHostile()));
    }

    @Test
    void nonOperatorIsRefusedAndClosedOut() {
        ServerPlayer guest = new ServerPlayer(level, 0);
        // The dispatcher refuses the command because the requires check fails for level 0.
        assertThrows(CommandSyntaxException.class, () -> command(guest, "minspawn8"));
        // Opening the menu directly skips the command's permission check, so the menu itself has
        // to shut a non-operator out on a click.
        Minspawn8Menu.open(guest);
        click(guest, 49);
        assertNull(guest.containerMenu);
    }

    private PositionCheck.Result check(EntityType<Mob> type, MobSpawnType spawnType) {
        Mob mob = type.create(level);
        // y 15.9 floors to block 15, which is still inside the region's 0..15.
        mob.setPos(5.5, 15.9, 5.5);
        return NeoForge.EVENT_BUS.post(new PositionCheck(mob, level, spawnType)).getResult();
    }

    @Test
    void naturalSpawnOfUnlistedMobFails() {
        assertEquals(PositionCheck.Result.FAIL, check(EntityType.ZOMBIE, MobSpawnType.NATURAL));
        assertNotEquals(PositionCheck.Result.FAIL, check(EntityType.COW, MobSpawnType.NATURAL));
        // The allow list only affects natural spawns, so the same zombie passes as MOB_SUMMONED.
        assertNotEquals(PositionCheck.Result.FAIL, check(EntityType.ZOMBIE, MobSpawnType.MOB_SUMMONED));
    }

    @Test
    void strictRegionCancelsUnlistedArrivals() {
        setRegionStrict(region.id, true);
        Mob zombie = EntityType.ZOMBIE.create(level);
        // With strict mode on, the unlisted zombie is refused, while the listed cow and an item,
        // which is not a mob, still join.
        assertFalse(level.addFreshEntity(zombie));
        assertTrue(level.addFreshEntity(EntityType.COW.create(level)));
        assertTrue(level.addFreshEntity(EntityType.ITEM.create(level)));
        // A join flagged as loaded from disk is not cancelled, so saved zombies are kept.
        assertFalse(NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie, level, true)).isCanceled());
    }
}
