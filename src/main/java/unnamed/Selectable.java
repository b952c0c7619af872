/*
 * Set-like operations on TaskControl entries: offering, removing, membership and emptiness checks.
 */
package unnamed;

public interface Selectable {
  boolean offer(TaskControl e);
  void remove(TaskControl e);
  boolean isEmpty();
  boolean contains(TaskControl e);
  void clear(TaskControl e);
  boolean retain(TaskControl e);
}
