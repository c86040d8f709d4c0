// Stand-in of NeoForge's MobSpawnEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.Event;

public abstract class MobSpawnEvent extends Event {
    public static class PositionCheck extends MobSpawnEvent {
        /**
         * No SUCCEED value, unlike NeoForge, whose SUCCEED forces the spawn past vanilla checks.
         */
        public enum Result { DEFAULT, FAIL }

        private final Mob mob;
        private final ServerLevel level;
        private final MobSpawnType spawnType;
        private Result result = Result.DEFAULT;

        public PositionCheck(Mob mob, ServerLevel level, MobSpawnType spawnType) {
            this.mob = mob;
            this.level = level;
            this.spawnType = spawnType;
        }

        public Mob getEntity() { return mob; }
        public ServerLevel getLevel() { return level; }
        public MobSpawnType getSpawnType() { return spawnType; }
        public double getX() { return mob.getX(); }
        public double getY() { return mob.getY(); }
        public double getZ() { return mob.getZ(); }
        public Result getResult() { return result; }
        public void setResult(Result result) { this.result = result; }
    }
}
