// Stand-in for the game's player.
package net.minecraft.server.level;

import net.minecraft.class_3244;
import net.minecraft.core.Direction;

public final class ServerPlayer {
  public final class_3244 connection = new class_3244();
  private final ServerLevel level;
  private final int x, y, z;
  private final Direction direction;

  /**
   * Position and facing stay fixed here, unlike a real player's.
   */
  public ServerPlayer(ServerLevel level, int x, int y, int z, Direction direction) {
    this.level = level; this.x = x; this.y = y; this.z = z; this.direction = direction;
  }

  public ServerLevel serverLevel() { return level; }
  public int getBlockX() { return x; }
  public int getBlockY() { return y; }
  public int getBlockZ() { return z; }
  public Direction getDirection() { return direction; }
}
