/*
 * Describes a wave as a sloped wall of cells, width across and height up, that sweeps from
 * distance ahead of an origin to endDistance behind it along a cardinal facing. WaveCursor
 * enumerates it through length, sliceSize and cell, while withinTravelBounds and footprintCorner
 * give its travel limits.
 */
package dev.jalvelix.engine;

import java.util.Objects;

public final class WavePlan {
  private final int x;
  private final int bottom;
  private final int z;
  private final int facingX;
  private final int facingZ;
  private final int height;
  private final int width;
  private final int distance;
  private final int endDistance;
  private final double speed;

  public WavePlan(
    int x,
    int bottom,
    int z,
    int facingX,
    int facingZ,
    int height,
    double speed,
    int width,
    int distance
  ) {
    // Uses the same distance ahead and behind.
    this(x, bottom, z, facingX, facingZ, height, speed, width, distance, distance);
  }

  public WavePlan(
    int x,
    int bottom,
    int z,
    int facingX,
    int facingZ,
    int height,
    double speed,
    int width,
    int startDistance,
    int endDistance
  ) {
    if (Math.abs(facingX) + Math.abs(facingZ) != 1) {
      throw new IllegalArgumentException("Direction must be cardinal.");
    }
    if (height < 1 || height > 128 || width < 1 || width > MAX_WIDTH
      || startDistance < 8 || startDistance > MAX_DISTANCE
      || endDistance < 8 || endDistance > MAX_DISTANCE) {
      throw new IllegalArgumentException(
        "Height 1-128, width 1-2049, distance 8-1024.");
    }
    if (!Double.isFinite(speed) || speed < .25 || speed > 40) {
      throw new IllegalArgumentException("Speed must be 0.25-40 blocks per second.");
    }
    // This is the same count as length(): one slice per forward step, plus (height - 1) / 2 so
    // that the top layer, which leads by layer / 2, also reaches -endDistance. The long product
    // rejects volumes over MAX_VOLUME without int overflow. Example: height 1, width 513 and both
    // distances 8 give 17 slices and 8,721 cells.
    final int plannedSlices = startDistance + endDistance + 1 + (height - 1) / 2;
    if ((long) height * width * plannedSlices > MAX_VOLUME) {
      throw new IllegalArgumentException(
        "Wave exceeds 128,000,000 positions; reduce height, width, or distance.");
    }
    this.x = x;
    this.bottom = bottom;
    this.z = z;
    this.facingX = facingX;
    this.facingZ = facingZ;
    this.height = height;
    this.speed = speed;
    this.width = width;
    this.distance = startDistance;
    this.endDistance = endDistance;
  }

  /**
   * Slice 0 sits at distance, and each later slice is one block further back.
   */
  public int length() { return distance + endDistance + 1 + (height - 1) / 2; }
  public int sliceSize() { return width * height; }
  public long volume() { return (long) length() * sliceSize(); }
  public static final class Cell {
    private final int x, y, z;
    public Cell(int x,int y,int z){this.x=x;this.y=y;this.z=z;}
    public int x(){return x;} public int y(){return y;} public int z(){return z;}
    @Override public boolean equals(Object o){
      if(!(o instanceof Cell c))return false;return x==c.x&&y==c.y&&z==c.z;
    }
    @Override public int hashCode(){return Objects.hash(x,y,z);}
    @Override public String toString(){return "Cell["+x+","+y+","+z+"]";}
  }

  public boolean withinTravelBounds(Cell cell) {
    // Projects the cell's offset onto the facing, so cells of early slices whose upper layers lead
    // past distance fall outside.
    final int forward = (cell.x() - x) * facingX + (cell.z() - z) * facingZ;
    return forward <= distance && forward >= -endDistance;
  }

  public Cell footprintCorner(boolean start, boolean right) {
    final int forward = start ? distance : -endDistance;
    // Lateral offsets run from -width/2 to width - 1 - width/2, matching cell(), so width 513
    // spans -256 to 256.
    final int lateral = (right ? width - 1 : 0) - (width / 2);
    return new Cell(
      x + facingX * forward - facingZ * lateral,
      bottom,
      z + facingZ * forward + facingX * lateral);
  }

  public Cell cell(int slice, int index) {
    if (slice < 0 || slice >= length() || index < 0 || index >= sliceSize()) {
      throw new IndexOutOfBoundsException();
    }
    // Indices are column-major, so each column of height cells shares one lateral offset, and
    // layer / 2 pushes upper layers forward to slope the wall. The sideways direction is
    // (-facingZ, facingX), perpendicular to the facing.
    final int lateral = index / height - width / 2;
    final int layer = index % height;
    final int forward = distance - slice + layer / 2;
    return new Cell(
      x + facingX * forward - facingZ * lateral,
      bottom + layer,
      z + facingZ * forward + facingX * lateral);
  }

  public int x() { return x; }
  public int bottom() { return bottom; }
  public int z() { return z; }
  public int facingX() { return facingX; }
  public int facingZ() { return facingZ; }
  public int height() { return height; }
  public int width() { return width; }
  public int distance() { return distance; }
  public int endDistance() { return endDistance; }
  public double speed(){return speed;}

  public static final int DEFAULT_WIDTH = 513;
  public static final int MAX_WIDTH = 2049;
  public static final int MAX_DISTANCE = 1024;
  public static final long MAX_VOLUME = 128_000_000L;
}
