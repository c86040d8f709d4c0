// Stand-in of Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { DARK_RED, GOLD, GRAY, GREEN, AQUA, RED, YELLOW, WHITE }
