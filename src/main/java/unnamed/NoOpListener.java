/*
 * A concrete Listener that declares no members of its own.
 */
package unnamed;

public class NoOpListener implements Listener {}
