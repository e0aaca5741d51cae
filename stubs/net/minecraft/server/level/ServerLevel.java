// Stand-in for the game's world: the blocks set in it.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Blocks;

public final class ServerLevel {
  public final Map<BlockPos, Blocks> blocks = new HashMap<>();
  private final MinecraftServer server;

  public ServerLevel(MinecraftServer server) { this.server = server; }

  public MinecraftServer getServer() { return server; }
  /**
   * Only stores; the game also updates neighbours and returns boolean.
   */
  public void setBlockAndUpdate(BlockPos pos, Blocks state) { blocks.put(pos, state); }
}
