// Stand-in for brigadier's decimal argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class DoubleArgumentType {
  /**
   * Also accepts NaN and Infinity, unlike brigadier.
   */
  public static ArgumentType<Double> doubleArg() { return Double::parseDouble; }
  public static double getDouble(CommandContext<?> context, String name) {
    return context.getArgument(name, Double.class);
  }
}
