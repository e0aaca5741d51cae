// Stand-in for the game's blocks: water, its own state.
package net.minecraft.world.level.block;

public enum Blocks {
  WATER;

  public Blocks defaultBlockState() { return this; }
}
