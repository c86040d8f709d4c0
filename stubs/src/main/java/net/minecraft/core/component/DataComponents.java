// Stand-in of Minecraft's DataComponents.
package net.minecraft.core.component;

public final class DataComponents {
    /**
     * Plain objects, not Minecraft's typed component types.
     */
    public static final Object CUSTOM_NAME = new Object(), LORE = new Object(), HIDE_TOOLTIP = new Object(),
            ENCHANTMENT_GLINT_OVERRIDE = new Object();
}
