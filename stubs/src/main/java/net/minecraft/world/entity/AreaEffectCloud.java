// Stand-in of Minecraft's AreaEffectCloud.
package net.minecraft.world.entity;

public interface AreaEffectCloud {}
