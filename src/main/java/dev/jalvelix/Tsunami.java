/*
 * Adds a tsunami command that plans water cells along the way the running player faces and fills
 * them a bounded number per server tick. start turns the player's position, facing and arguments
 * into a WavePlan, over either a given distance or the span the view distances reach, and queues
 * it with a WaveCursor. tick advances each queued wave of one server and drops finished ones, and
 * clear drops that server's waves unfinished.
 */
package dev.jalvelix;

import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.jalvelix.engine.ViewRange;
import dev.jalvelix.engine.WaveCursor;
import dev.jalvelix.engine.WavePlan;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

public final class Tsunami {
  // Cells a wave visits a tick: a slice 513 wide, 64 high takes two.
  private static final int BUDGET = 32_768;
  /**
   * Waves of all servers share this list; tick and clear pick out one server's by comparing each
   * wave's level server.
   */
  private static final List<Wave> WAVES = new ArrayList<>();

  /**
   * Binds a plan to the world it fills and to the cursor that tracks its progress, made once from
   * that same plan in start.
   */
  private record Wave(ServerLevel level, WavePlan plan, WaveCursor cursor) {}

  public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
    // Accepts tsunami <height> <speed> [width [distance]]; an omitted width takes the plan
    // default, and an omitted distance passes null so start measures the span from view distances.
    dispatcher.register(Commands.literal("tsunami")
      .then(Commands.argument("height", integer())
        .then(Commands.argument("speed", DoubleArgumentType.doubleArg())
          .executes(context -> start(context, WavePlan.DEFAULT_WIDTH, null))
          .then(Commands.argument("width", integer())
            .executes(context -> start(context, getInteger(context, "width"), null))
            .then(Commands.argument("distance", integer())
              .executes(context -> start(
                context, getInteger(context, "width"), getInteger(context, "distance"))))))));
  }

  private static int start(CommandContext<CommandSourceStack> context, int width, Integer distance)
    throws CommandSyntaxException {
    final CommandSourceStack source = context.getSource();
    final ServerPlayer player = source.getPlayerOrException();
    final ServerLevel level = player.serverLevel();
    final int x = player.getBlockX(), y = player.getBlockY(), z = player.getBlockZ();
    // Facings are horizontal, so one step is ±1 and the other 0: facing south gives 0 and 1.
    final int facingX = player.getDirection().getStepX();
    final int facingZ = player.getDirection().getStepZ();
    final int height = getInteger(context, "height");
    final double speed = DoubleArgumentType.getDouble(context, "speed");
    final WavePlan plan;
    try {
      if (distance != null) {
        plan = new WavePlan(x, y, z, facingX, facingZ, height, speed, width, distance);
      } else {
        // The span the player sees. One step is 0, so facing west takes x and -1.
        final ViewRange range = ViewRange.at(facingX != 0 ? x : z, facingX + facingZ,
          ((ClientViewDistance) player.connection).tsunami$getViewDistance(),
          level.getServer().getPlayerList().getViewDistance());
        plan = new WavePlan(x, y, z, facingX, facingZ, height, speed, width,
          range.startDistance(), range.endDistance());
      }
    } catch (IllegalArgumentException e) {
      source.sendFailure(Component.literal(e.getMessage()));
      return 0;
    }
    WAVES.add(new Wave(level, plan, new WaveCursor(plan)));
    source.sendSuccess(() -> Component.literal("Tsunami of " + plan.volume() + " blocks from "
      + plan.footprintCorner(true, false) + " to " + plan.footprintCorner(false, true)), true);
    return 1;
  }

  public static void tick(MinecraftServer server) {
    for (final Wave wave : WAVES) {
      if (wave.level().getServer() != server) continue;
      // Raised layers reach past the span: pass over those cells.
      wave.cursor().tick(BUDGET, cell -> {
        if (wave.plan().withinTravelBounds(cell)) {
          wave.level().setBlockAndUpdate(
            new BlockPos(cell.x(), cell.y(), cell.z()), Blocks.WATER.defaultBlockState());
        }
        // True even for skipped cells, so the cursor moves past them; the cursor test shows that a
        // false answer makes it offer the same cell again.
        return true;
      });
    }
    // Removed after the loop, because removing inside the for-each would throw
    // ConcurrentModificationException.
    WAVES.removeIf(wave -> wave.cursor().done());
  }

  /**
   * Unfinished waves of that server are dropped, so they place no more blocks.
   */
  public static void clear(MinecraftServer server) {
    WAVES.removeIf(wave -> wave.level().getServer() == server);
  }
}
