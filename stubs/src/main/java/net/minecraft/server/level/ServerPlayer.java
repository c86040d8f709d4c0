// Stand-in of Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.ChestMenu;

public class ServerPlayer extends Player {
    private final int permissionLevel;
    public ChestMenu containerMenu;

    public ServerPlayer(ServerLevel level, int permissionLevel) {
        super(level);
        this.permissionLevel = permissionLevel;
        // Joins the level when built, unlike Minecraft.
        level.players().add(this);
    }

    public boolean hasPermissions(int level) { return permissionLevel >= level; }

    public void openMenu(SimpleMenuProvider provider) {
        containerMenu = provider.createMenu(1, new Inventory(), this);
    }

    public void closeContainer() { containerMenu = null; }

    /**
     * Prints to standard output; no packet is sent.
     */
    public void sendSystemMessage(Component message) { System.out.println("[chat] " + message.getString()); }
}
