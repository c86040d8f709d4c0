// Stand-in of Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;
    private final Map<Object, Object> components = new HashMap<>();

    /**
     * Casts rather than calling asItem.
     */
    public ItemStack(ItemLike item) { this.item = (Item) item; }

    public boolean is(Item item) { return this.item == item; }

    public void set(Object type, Object value) { components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T get(Object type) { return (T) components.get(type); }

    /**
     * Copies EMPTY too, whereas Minecraft returns EMPTY itself.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.components.putAll(components);
        return copy;
    }
}
