// Stand-in of NeoForge's EntityJoinLevelEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.*;

public class EntityJoinLevelEvent extends Event implements ICancellableEvent {
    private final Entity entity;
    private final ServerLevel level;
    private final boolean loadedFromDisk;

    public EntityJoinLevelEvent(Entity entity, ServerLevel level, boolean loadedFromDisk) {
        this.entity = entity;
        this.level = level;
        this.loadedFromDisk = loadedFromDisk;
    }

    public Entity getEntity() { return entity; }
    /**
     * Typed ServerLevel here; NeoForge's event returns Level and also fires on clients.
     */
    public ServerLevel getLevel() { return level; }
    public boolean loadedFromDisk() { return loadedFromDisk; }
}
