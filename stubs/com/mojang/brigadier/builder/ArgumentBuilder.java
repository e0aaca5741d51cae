// Stand-in for brigadier's node builder: a literal (no type) or an argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.LinkedHashMap;
import java.util.Map;

public class ArgumentBuilder<S> {
  public final String name;
  public final ArgumentType<?> type;
  public final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
  public Command<S> command;

  public ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

  /**
   * Replaces a same-named child; brigadier merges the two.
   */
  public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.put(child.name, child); return this; }
  public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}
