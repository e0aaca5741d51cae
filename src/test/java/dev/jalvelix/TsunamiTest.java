/*
 * Drives the mod through the stub server and checks the water it leaves in the level's block map.
 * The loader tests register an entry point, start the server, run tsunami as a player and tick,
 * then count blocks. The Fabric test sets a client view distance through the patched packet
 * handler. The Forge test covers rejected arguments, an explicit distance along z, and a stop that
 * must freeze further placing. The last two tests pin ViewRange's facing and clamping and
 * WaveCursor's pacing directly.
 */
package dev.jalvelix;

import static org.junit.jupiter.api.Assertions.*;

import dev.jalvelix.engine.*;
import dev.jalvelix.fabric.TsunamiFabric;
import dev.jalvelix.forge.TsunamiForge;
import java.util.ArrayList;
import net.minecraft.class_2803;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import org.junit.jupiter.api.Test;

class TsunamiTest {
  final MinecraftServer server = new MinecraftServer(10);
  final ServerLevel level = new ServerLevel(server);

  /**
   * Returns the command's own result, so 0 means a rejected plan, while syntax errors throw
   * instead.
   */
  int run(ServerPlayer player, String command, int ticks) throws Exception {
    final int result = server.dispatcher.execute(command, new CommandSourceStack(player));
    for (int tick = 0; tick < ticks; tick++) server.tick();
    return result;
  }

  /**
   * Checks height 64 only, where both test players stand.
   */
  boolean water(int x, int z) { return level.blocks.containsKey(new BlockPos(x, 64, z)); }

  @Test void fabricWaveFillsTheView() throws Exception {
    new TsunamiFabric().onInitialize();
    final ServerPlayer player = new ServerPlayer(level, -5, 64, 3, Direction.WEST);
    // Client view distance 1, under the server's 10, so the client's sets the span.
    player.connection.handleClientInformation(new class_2803(1));
    server.start();
    run(player, "tsunami 1 20 1", 200);
    // 1 chunk is raised to 2: x=-48 to 31.
    assertEquals(80, level.blocks.size());
    assertTrue(water(-48, 3) && water(31, 3));
  }

  @Test void forgeWaveAlongZ() throws Exception {
    new TsunamiForge();
    final ServerPlayer player = new ServerPlayer(level, 0, 64, 3, Direction.SOUTH);
    server.start();
    for (final String bad : new String[] {"3 .2", "3 20 1 7", "128 20 999 999"}) {
      assertEquals(0, run(player, "tsunami " + bad, 0));
    }
    run(player, "tsunami 3 20 1 8", 99);
    // 18 slices of 3, less 3 cells past the span.
    assertEquals(51, level.blocks.size());
    assertTrue(water(0, 11) && water(0, -5));
    run(player, "tsunami 1 .25 3 8", 99);
    server.stop();
    final int stopped = level.blocks.size();
    for (int tick = 0; tick < 999; tick++) server.tick();
    assertEquals(stopped, level.blocks.size());
  }

  @Test void viewRangeFacesAndClamps() {
    assertEquals(new ViewRange(36, 43), ViewRange.at(-5, 1, 2, 10));
    // A client distance of 0 against a server's 99 spans the same as 32 against 32.
    assertEquals(ViewRange.at(0, 1, 32, 32), ViewRange.at(0, 1, 0, 99));
    // The server's distance caps the client's: 20 against 9 acts as 9.
    assertEquals(ViewRange.at(0, 1, 9, 9), ViewRange.at(0, 1, 20, 9));
  }

  @Test void cursorPaces() {
    // Slices of 3 at speed 10: half a slice a tick. The top layer leads by one.
    final WaveCursor cursor = new WaveCursor(new WavePlan(0, 0, 0, 1, 0, 3, 10, 1, 8));
    final var tried = new ArrayList<WavePlan.Cell>();
    cursor.tick(9, tried::add);
    cursor.tick(9, tried::add);
    assertEquals(3, cursor.visited());
    assertEquals(new WavePlan.Cell(9, 2, 0), tried.get(2));
    for (int tick = 0; tick < 4; tick++) cursor.tick(9, cell -> !tried.add(cell));
    cursor.tick(1, tried::add);
    assertEquals(4, cursor.visited());
    assertEquals(tried.get(3), tried.get(6));
    cursor.tick(9, tried::add);
    assertEquals(3, cursor.completedSlices());
  }
}
