// Stand-in of NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
    /**
     * Carries no hand, hit result, face or use results, which NeoForge's event has.
     */
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private final Player player;
        private final BlockPos pos;
        private final ItemStack stack;

        public RightClickBlock(Player player, BlockPos pos, ItemStack stack) {
            this.player = player;
            this.pos = pos;
            this.stack = stack;
        }

        public Player getEntity() { return player; }
        public BlockPos getPos() { return pos; }
        public ItemStack getItemStack() { return stack; }
    }
}
