// Stand-in for Fabric's server lifecycle events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public interface ServerLifecycleEvents {
  /**
   * Fabric's listener type is ServerStopped, not Consumer.
   */
  Event<Consumer<MinecraftServer>> SERVER_STOPPED = new Event<>();
}
