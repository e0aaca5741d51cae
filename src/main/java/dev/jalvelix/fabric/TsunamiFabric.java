/*
 * Hooks the mod into Fabric at startup. Commands go through Tsunami.register, Tsunami.tick runs at
 * the end of every server tick, and Tsunami.clear runs once the server has stopped.
 */
package dev.jalvelix.fabric;

import dev.jalvelix.Tsunami;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/** Fabric entry point for Tsunami Sandbox. */
public final class TsunamiFabric implements ModInitializer {
  @Override
  public void onInitialize() {
    CommandRegistrationCallback.EVENT.register(
      (dispatcher, registry, environment) -> Tsunami.register(dispatcher));
    ServerTickEvents.END_SERVER_TICK.register(Tsunami::tick);
    ServerLifecycleEvents.SERVER_STOPPED.register(Tsunami::clear);
  }
}
