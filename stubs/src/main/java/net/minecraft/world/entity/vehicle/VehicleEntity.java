// Stand-in of Minecraft's VehicleEntity.
package net.minecraft.world.entity.vehicle;

public interface VehicleEntity {}
