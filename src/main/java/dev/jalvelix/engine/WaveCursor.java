/*
 * Steps through a WavePlan's cells slice by slice across repeated tick calls. Each call is limited
 * by a cell budget and by a slice allowance that grows with the plan's speed.
 */
package dev.jalvelix.engine;

import java.util.function.Predicate;

/** Bounded slice cursor. */
public final class WaveCursor {
  private final WavePlan plan;
  private double availableSlices;
  private int slice;
  private int index;
  private long visited;
  private boolean blocked;

  public WaveCursor(WavePlan plan) {
    this.plan = plan;
  }

  public void tick(int budget, Predicate<WavePlan.Cell> visit) {
    if (budget < 1) throw new IllegalArgumentException("Budget must be positive.");
    blocked = false;
    // Each tick adds speed/20 slices, capped at 2, so at speed 5 one slice completes every four
    // ticks.
    availableSlices = Math.min(2d, availableSlices + plan.speed() / 20d);
    while (budget > 0 && !done() && availableSlices + 1e-9 >= 1d) {
      // A refused cell ends the tick without advancing, so the same cell is offered again on the
      // next tick.
      if (!visit.test(plan.cell(slice, index))) {
        blocked = true;
        break;
      }
      visited++;
      index++;
      budget--;
      if (index == plan.sliceSize()) {
        index = 0;
        slice++;
        availableSlices = Math.max(0d, availableSlices - 1d);
      }
    }
  }

  public boolean done() { return slice == plan.length(); }
  public boolean blocked() { return blocked; }
  public long visited() { return visited; }
  public int completedSlices() { return slice; }
}
