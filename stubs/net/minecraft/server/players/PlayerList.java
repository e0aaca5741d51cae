// Stand-in for the game's player list: the view distance in chunks.
package net.minecraft.server.players;

public record PlayerList(int viewDistance) {
  public int getViewDistance() { return viewDistance; }
}
