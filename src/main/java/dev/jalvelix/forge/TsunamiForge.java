/*
 * Forge entry point that hands command registration, each finished server tick and server shutdown
 * to the shared Tsunami code.
 */
package dev.jalvelix.forge;

import dev.jalvelix.Tsunami;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("tsunami_sandbox")
public final class TsunamiForge {

    public TsunamiForge() {
        RegisterCommandsEvent.BUS.addListener(event -> Tsunami.register(event.getDispatcher()));
        TickEvent.ServerTickEvent.Post.BUS.addListener(event -> Tsunami.tick(event.server()));
        // After the server stops, Tsunami state for that server is cleared.
        ServerStoppedEvent.BUS.addListener(event -> Tsunami.clear(event.getServer()));
    }

}
