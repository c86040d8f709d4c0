// Stand-in of Minecraft's Style; only a client would render it.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style();

    public Style withItalic(Boolean italic) { return this; }

    public Style withColor(ChatFormatting color) { return this; }
}
