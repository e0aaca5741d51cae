// Stand-in for the game's client information packet: comp_267 is the view distance.
package net.minecraft;

public record class_2803(int comp_267) {}
