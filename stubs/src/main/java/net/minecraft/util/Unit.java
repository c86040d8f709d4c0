// Stand-in of Minecraft's Unit.
package net.minecraft.util;

public enum Unit { INSTANCE }
