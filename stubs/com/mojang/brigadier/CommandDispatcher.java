// Stand-in for brigadier's dispatcher: the tree's root, parsing input word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public final class CommandDispatcher<S> extends ArgumentBuilder<S> {
  public CommandDispatcher() { super("", null); }

  public void register(ArgumentBuilder<S> command) { then(command); }

  /**
   * Unlike brigadier, children are tried in insertion order, with no preference for a literal over
   * an argument that parses the word.
   */
  public int execute(String input, S source) throws CommandSyntaxException {
    final Map<String, Object> values = new HashMap<>();
    ArgumentBuilder<S> node = this;
    words:
    for (final String word : input.split(" ")) {
      for (final ArgumentBuilder<S> child : node.children.values()) {
        try {
          if (child.type != null) values.put(child.name, child.type.parse(word));
          else if (!child.name.equals(word)) continue;
          node = child;
          continue words;
        } catch (IllegalArgumentException e) {
          // not of its type: try the next child
        }
      }
      throw new CommandSyntaxException("Unknown argument: " + word);
    }
    if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
    return node.command.run(new CommandContext<>(source, values));
  }
}
