/*
 * Turns a position on one axis and a chunk view radius into distances ahead of and behind that
 * position, spanning the position's own 16-block chunk plus the radius in chunks on each side.
 */
package dev.jalvelix.engine;

import java.util.Objects;

public final class ViewRange {
  private final int startDistance;
  private final int endDistance;

  public ViewRange(int startDistance, int endDistance) {
    this.startDistance = startDistance;
    this.endDistance = endDistance;
  }

  public int startDistance() { return startDistance; }
  public int endDistance() { return endDistance; }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ViewRange range)) return false;
    return startDistance == range.startDistance && endDistance == range.endDistance;
  }

  @Override
  public int hashCode() {
    return Objects.hash(startDistance, endDistance);
  }

  public static ViewRange at(
    int axisPosition,
    int facingSign,
    int clientChunks,
    int serverChunks
  ) {
    if (facingSign != -1 && facingSign != 1) {
      throw new IllegalArgumentException("Invalid facing sign.");
    }
    // A non-positive client radius falls back to the clamped server radius.
    final int server = Math.max(2, Math.min(32, serverChunks));
    final int chunks = clientChunks > 0
      ? Math.max(2, Math.min(server, clientChunks)) : server;
    // floorDiv keeps negative positions in the correct chunk. Example: axis 20 with radius 2 gives
    // chunkStart 16, low -16 and high 63, so facing +1 yields 43 ahead and 36 behind.
    final int chunkStart = Math.floorDiv(axisPosition, 16) * 16;
    final int low = chunkStart - chunks * 16;
    final int high = chunkStart + (chunks + 1) * 16 - 1;
    return facingSign > 0
      ? new ViewRange(high - axisPosition, axisPosition - low)
      : new ViewRange(axisPosition - low, high - axisPosition);
  }
}
