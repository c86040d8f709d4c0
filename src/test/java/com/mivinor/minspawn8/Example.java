/*
 * Drives the mod end to end without a server. The static block constructs the mod and collects its
 * command into a local dispatcher. The helpers then play a command, a feather click or menu slot
 * clicks as a given player. main makes a region from two operator feather clicks and opens the
 * menu, then prints every named slot after each click. The tests reuse useFeather, command, click
 * and name.
 */
package com.mivinor.minspawn8;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Does the host's part, as NeoForge and the server would, and prints the menu after each step. */
public final class Example {
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    static {
        // Constructing the mod loads the config and adds its listeners. It has to happen before
        // the post, so that the command registrar is on the bus when the event arrives.
        new Minspawn8();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }

    public static void main(String[] args) throws CommandSyntaxException {
        ServerPlayer op = new ServerPlayer(new ServerLevel("minecraft:overworld", 1), 2);
        useFeather(op, new BlockPos(0, 60, 0));
        useFeather(op, new BlockPos(31, 80, 31));
        command(op, "minspawn8");
        print(op, "/minspawn8");
        for (int slot : new int[] {0, 16, 42, 40, 49, 49, 0, 45}) {
            click(op, slot);
            print(op, "clique no slot " + slot);
        }
    }

    static void command(ServerPlayer player, String input) throws CommandSyntaxException {
        COMMANDS.execute(input, new CommandSourceStack(player));
    }

    public static void useFeather(ServerPlayer player, BlockPos pos) {
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos, new ItemStack(Items.FEATHER)));
    }

    static void click(ServerPlayer player, int... slots) {
        // Each slot gets a pick-up click with button 0 on whatever menu is open at that moment, so
        // one call can move through several screens.
        for (int slot : slots) player.containerMenu.clicked(slot, 0, ClickType.PICKUP, player);
    }

    static String name(ServerPlayer player, int slot) {
        Component name = player.containerMenu.getContainer().getItem(slot).get(DataComponents.CUSTOM_NAME);
        // A slot with no custom name reads as the empty string rather than null, so callers can
        // compare the result or call isEmpty on it directly.
        return name == null ? "" : name.getString();
    }

    private static void print(ServerPlayer player, String step) {
        System.out.println("== " + step);
        for (int slot = 0; slot < 54; slot++) {
            if (!name(player, slot).isEmpty()) System.out.println(slot + ": " + name(player, slot));
        }
    }
}
