// Stand-in for the game's command source: the player, if any; feedback goes to stdout.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
  public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
    if (player == null) throw new CommandSyntaxException("A player is required");
    return player;
  }

  public void sendSuccess(Supplier<Component> message, boolean broadcast) {
    // Ignores broadcast, which the game uses to tell operators.
    System.out.println(message.get().getString());
  }

  public void sendFailure(Component message) { System.out.println(message.getString()); }
}
