// Stand-in of Minecraft's LightningBolt.
package net.minecraft.world.entity;

public interface LightningBolt {}
