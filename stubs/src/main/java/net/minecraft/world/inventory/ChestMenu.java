// Stand-in of Minecraft's ChestMenu, with no client.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class ChestMenu {
    private final Container container;

    protected ChestMenu(MenuType type, int id, Inventory inventory, Container container, int rows) {
        this.container = container;
    }

    public Container getContainer() { return container; }

    public abstract void clicked(int slot, int button, ClickType type, Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    /**
     * Does nothing, as no client exists; Minecraft sends every slot.
     */
    public void sendAllDataToRemote() {}
}
