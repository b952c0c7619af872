/*
 * Describes a value of type T that callers can both read and replace.
 */
package unnamed

interface MutableValue<T> : BaseValue, ValueMarker {
    abstract fun getValue(): T

    abstract fun setValue(p0: T)
}
