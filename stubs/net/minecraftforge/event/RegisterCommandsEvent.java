// Stand-in for Forge's command registration event.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.eventbus.api.EventBus;

/**
 * Forge's also carries command selection and build context.
 */
public record RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) {
  public static final EventBus<RegisterCommandsEvent> BUS = new EventBus<>();

  public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
