// Stand-in of Minecraft's HangingEntity.
package net.minecraft.world.entity.decoration;

public interface HangingEntity {}
