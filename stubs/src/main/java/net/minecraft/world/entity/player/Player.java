// Stand-in of Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public class Player extends Entity {
    public Player(ServerLevel level) { super(EntityType.PLAYER, level); }
}
