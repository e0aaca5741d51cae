// Stand-in for brigadier's context: the source and argument values.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> values) {
  public S getSource() { return source; }
  /**
   * A missing name gives null here; brigadier throws.
   */
  public <V> V getArgument(String name, Class<V> type) { return type.cast(values.get(name)); }
}
