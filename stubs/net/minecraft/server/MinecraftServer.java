// Stand-in for the game's server, raising both loaders' events; main is the example host.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import dev.jalvelix.fabric.TsunamiFabric;
import dev.jalvelix.forge.TsunamiForge;
import java.util.Arrays;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2803;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

public final class MinecraftServer {
  public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
  private final PlayerList playerList;

  /**
   * View distance is fixed by the constructor here; the game reads it from server settings.
   */
  public MinecraftServer(int viewDistance) { playerList = new PlayerList(viewDistance); }

  public PlayerList getPlayerList() { return playerList; }

  public void start() {
    CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, null));
    RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(dispatcher));
  }

  /**
   * Only raises both loaders' end-of-tick events; the game also ticks its worlds and entities.
   */
  public void tick() {
    ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.accept(this));
    TickEvent.ServerTickEvent.Post.BUS.post(new TickEvent.ServerTickEvent.Post(this));
  }

  public void stop() {
    ServerLifecycleEvents.SERVER_STOPPED.listeners.forEach(l -> l.accept(this));
    ServerStoppedEvent.BUS.post(new ServerStoppedEvent(this));
  }

  public static void main(String[] args) throws Exception {
    if (args[0].equals("fabric")) new TsunamiFabric().onInitialize();
    else new TsunamiForge();
    final MinecraftServer server = new MinecraftServer(10);
    final ServerLevel level = new ServerLevel(server);
    final ServerPlayer player = new ServerPlayer(level, 0, 64, 0, Direction.EAST);
    player.connection.handleClientInformation(new class_2803(4));
    server.start();
    server.dispatcher.execute(
      String.join(" ", Arrays.copyOfRange(args, 1, args.length)), new CommandSourceStack(player));
    for (int tick = 0; tick < 1200; tick++) server.tick();
    server.stop();
    System.out.println(level.blocks.size() + " blocks");
  }
}
