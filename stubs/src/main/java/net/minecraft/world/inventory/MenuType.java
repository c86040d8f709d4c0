// Stand-in of Minecraft's MenuType.
package net.minecraft.world.inventory;

public final class MenuType {
    public static final MenuType GENERIC_9x6 = new MenuType();
}
