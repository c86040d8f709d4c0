/*
 * Sets the mod up when it is constructed: the config is read from the config folder, then the two
 * spawn listeners, the feather click handler and the command registrar are added to the NeoForge
 * event bus. The /minspawn8 command needs permission level 2 and opens the editor menu for the
 * player who ran it. The feather handler keeps each operator's pending corner in a static map
 * keyed by UUID. The first click stores the corner, and the second takes it out and saves the pair
 * as a region in the player's dimension.
 */
package com.mivinor.minspawn8;

import com.mivinor.minspawn8.config.Minspawn8Config;
import com.mivinor.minspawn8.event.MobWhitelistEvents;
import com.mivinor.minspawn8.gui.Minspawn8Menu;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Loads the config and registers the listeners and the command. */
@Mod("minspawn8")
public final class Minspawn8 {
    /** First corner picked with the selection feather, per player. */
    private static final Map<UUID, BlockPos> FIRST_CORNERS = new HashMap<>();

    public Minspawn8() {
        // This must come first, because addRegion saves to the path that load sets.
        Minspawn8Config.load(FMLPaths.CONFIGDIR.get());
        NeoForge.EVENT_BUS.addListener(MobWhitelistEvents::onPositionCheck);
        NeoForge.EVENT_BUS.addListener(MobWhitelistEvents::onEntityJoin);
        NeoForge.EVENT_BUS.addListener(Minspawn8::onRightClickBlock);
        NeoForge.EVENT_BUS.addListener(Minspawn8::onRegisterCommands);
    }

    private static void onRegisterCommands(RegisterCommandsEvent evt) {
        evt.getDispatcher().register(Commands.literal("minspawn8")
                .requires(source -> source.hasPermission(2))
                .executes(ctx -> {
                    // The menu is opened for the player behind the source, and the returned 1 is
                    // the command's result.
                    Minspawn8Menu.open(ctx.getSource().getPlayerOrException());
                    return 1;
                }));
    }

    /** Selection feather: an operator's first block is a corner, the second creates the region. */
    private static void onRightClickBlock(PlayerInteractEvent.RightClickBlock evt) {
        // Non-players, players below level 2 and clicks without a feather all return here before
        // the cancel, so the click goes ahead as usual.
        if (!(evt.getEntity() instanceof ServerPlayer sp) || !sp.hasPermissions(2)
                || !evt.getItemStack().is(Items.FEATHER)) return;
        BlockPos pos = evt.getPos();
        // The call is remove and not get, so either branch leaves no pending corner, and a third
        // click starts a new pair.
        BlockPos first = FIRST_CORNERS.remove(sp.getUUID());
        if (first == null) {
            FIRST_CORNERS.put(sp.getUUID(), pos);
            sp.sendSystemMessage(Component.literal(
                    "Canto 1: " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()));
        } else {
            // The two clicks may come in any order because addRegion sorts each axis. For example,
            // (5,70,-3) then (-2,60,4) gives x -2..5, y 60..70 and z -3..4.
            Minspawn8Config.Region r = Minspawn8Config.addRegion(
                    sp.level().dimension().location().toString(), first, pos);
            sp.sendSystemMessage(Component.literal("Regi\u00e3o #" + r.id + " criada"));
        }
        // The feather click does not also use the block.
        evt.setCanceled(true);
    }
}
