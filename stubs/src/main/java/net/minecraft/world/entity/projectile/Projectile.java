// Stand-in of Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

public interface Projectile {}
