// Stand-in of Minecraft's CommandSourceStack, for a player.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public boolean hasPermission(int level) { return player.hasPermissions(level); }

    /**
     * This stub returns the player as given, whereas Minecraft throws when the source is not a
     * player.
     */
    public ServerPlayer getPlayerOrException() { return player; }
}
