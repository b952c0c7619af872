/*
 * Four priority levels in declared order: IMMEDIATE, HIGH, NORMAL, LOW.
 */
package unnamed;

public enum Priority {
   IMMEDIATE,
   HIGH,
   NORMAL,
   LOW;
}
