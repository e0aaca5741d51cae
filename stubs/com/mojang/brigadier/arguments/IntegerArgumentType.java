// Stand-in for brigadier's whole number argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class IntegerArgumentType {
  /**
   * Also accepts a leading plus, unlike brigadier.
   */
  public static ArgumentType<Integer> integer() { return Integer::parseInt; }
  public static int getInteger(CommandContext<?> context, String name) {
    return context.getArgument(name, Integer.class);
  }
}
