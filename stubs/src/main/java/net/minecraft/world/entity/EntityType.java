// Stand-in of Minecraft's EntityType, with a few vanilla types.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new, MobCategory.MONSTER);
    public static final EntityType<Mob> COW = register("cow", Mob::new, MobCategory.CREATURE);
    public static final EntityType<Mob> SQUID = register("squid", Mob::new, MobCategory.WATER_CREATURE);
    public static final EntityType<Mob> IRON_GOLEM = register("iron_golem", Mob::new, MobCategory.MISC);
    public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, MobCategory.MISC);
    public static final EntityType<Entity> ARMOR_STAND = register("armor_stand", Entity::new, MobCategory.MISC);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, MobCategory.MISC);
    public static final EntityType<Player> PLAYER = register("player", null, MobCategory.MISC);

    private final String path;
    private final BiFunction<EntityType<T>, ServerLevel, T> factory;
    private final MobCategory category;

    private EntityType(String path, BiFunction<EntityType<T>, ServerLevel, T> factory, MobCategory category) {
        this.path = path;
        this.factory = factory;
        this.category = category;
    }

    private static <T extends Entity> EntityType<T> register(String path, BiFunction<EntityType<T>, ServerLevel, T> factory,
            MobCategory category) {
        return BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation("minecraft", path),
                new EntityType<>(path, factory, category));
    }

    /**
     * A null factory, as PLAYER has, throws here; Minecraft returns null.
     */
    public T create(ServerLevel level) { return factory.apply(this, level); }
    /**
     * Inferred from the factory; Minecraft sets it per type.
     */
    public boolean canSummon() { return factory != null; }
    public MobCategory getCategory() { return category; }
    /**
     * A literal of the path, not Minecraft's translated name.
     */
    public Component getDescription() { return Component.literal(path); }
}
