// Stand-in of Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel {
    private final ResourceKey dimension;
    private final RandomSource random;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(String dimension, long seed) {
        this.dimension = new ResourceKey(ResourceLocation.tryParse(dimension));
        this.random = new RandomSource(seed);
    }

    public ServerLevel getLevel() { return this; }
    public boolean isClientSide() { return false; }
    public ResourceKey dimension() { return dimension; }
    public RandomSource getRandom() { return random; }
    public List<ServerPlayer> players() { return players; }
    public List<Entity> getAllEntities() { return entities; }

    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)).isCanceled()) return false;
        // Adds without chunk tracking and allows the same entity twice; Minecraft rejects a
        // repeated UUID.
        return entities.add(entity);
    }
}
