// Stand-in of Minecraft's PrimedTnt.
package net.minecraft.world.entity.item;

public interface PrimedTnt {}
