// Stand-in of Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public final class Items {
    /**
     * Unregistered, unlike Minecraft's; only the spawn eggs hold an entity type.
     */
    public static final Item AIR = new Item(), ARROW = new Item(), BARRIER = new Item(), BOOK = new Item(),
            COMPASS = new Item(), END_STONE = new Item(), FEATHER = new Item(), GRASS_BLOCK = new Item(),
            GRAY_STAINED_GLASS_PANE = new Item(), HOPPER = new Item(), IRON_BLOCK = new Item(),
            LAVA_BUCKET = new Item(), LEVER = new Item(), LIME_DYE = new Item(), LIME_STAINED_GLASS_PANE = new Item(),
            NAME_TAG = new Item(), NETHERRACK = new Item(), RED_STAINED_GLASS_PANE = new Item(),
            REDSTONE_TORCH = new Item(), SPECTRAL_ARROW = new Item(), STONE = new Item(), TNT = new Item(),
            ZOMBIE_HEAD = new Item(), COW_SPAWN_EGG = new SpawnEggItem(EntityType.COW),
            ZOMBIE_SPAWN_EGG = new SpawnEggItem(EntityType.ZOMBIE);
}
