// Stand-in of Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

public interface ExperienceOrb {}
