/*
 * Marker type for protocol messages that also support Cloneable copying.
 */
package unnamed;

public interface CopyableMessage extends Cloneable, ProtoMessage {
}
