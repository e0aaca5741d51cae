/*
 * Interface for reading a client's stored view distance as an int.
 */
package dev.jalvelix;

public interface ClientViewDistance {

    int tsunami$getViewDistance();
}
