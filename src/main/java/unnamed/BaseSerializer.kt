/*
 * Declares an abstract subclass of SerializerBase that adds no members of its own.
 */
package unnamed

abstract class BaseSerializer : SerializerBase()
