// Stand-in for the game's horizontal directions.
package net.minecraft.core;

public enum Direction {
  NORTH, SOUTH, WEST, EAST;

  public int getStepX() { return this == EAST ? 1 : this == WEST ? -1 : 0; }
  public int getStepZ() { return this == SOUTH ? 1 : this == NORTH ? -1 : 0; }
}
