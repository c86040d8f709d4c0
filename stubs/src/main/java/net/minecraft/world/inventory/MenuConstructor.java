// Stand-in of Minecraft's MenuConstructor.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public interface MenuConstructor {
    ChestMenu createMenu(int id, Inventory inventory, Player player);
}
