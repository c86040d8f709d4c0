// Stand-in of Minecraft's FallingBlockEntity.
package net.minecraft.world.entity.item;

public interface FallingBlockEntity {}
