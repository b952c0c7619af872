/*
 * Defines an IllegalStateException subtype that only forwards its message string to the parent
 * constructor.
 */
package unnamed

class StateCheckException(s: String) : IllegalStateException(s)
