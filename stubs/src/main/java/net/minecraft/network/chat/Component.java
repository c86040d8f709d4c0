// Stand-in of Minecraft's Component; only a client would render its style.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }

    public Component copy() { return new Component(text); }

    public Component withStyle(Style style) { return this; }

    public String getString() { return text; }
}
