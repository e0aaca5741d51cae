// Stand-in for Forge's server stopped event.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.EventBus;

public record ServerStoppedEvent(MinecraftServer server) {
  public static final EventBus<ServerStoppedEvent> BUS = new EventBus<>();

  public MinecraftServer getServer() { return server; }
}
