/*
 * Reports whether a companion is ready and whether it is connected.
 */
package unnamed;

public interface CompanionState
{

  boolean isReady();

  boolean isConnected();

}
