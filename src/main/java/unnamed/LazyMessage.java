/*
 * Holds a message in two lazily filled forms, serialized bytes and a parsed value, both volatile
 * and filled under the object lock with double-checked locking. getOrSetValue installs a fallback
 * when no value is set, and getByteString serializes the value on first request. equals compares
 * whichever forms both sides have.
 */
package unnamed;

public class LazyMessage {
    public volatile ByteData bytes;
    public volatile ProtoMessage value;

    public final int getSerializedSize() {
        return (bytes == null) ? ((value == null) ? 0 : value.serializedSize()) : bytes.size();
    }

    public final ProtoMessage getOrSetValue(ProtoMessage fallback) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = fallback;
                    // Setting a value also sets bytes to EMPTY, so getSerializedSize and
                    // getByteString then report the empty form instead of serializing.
                    bytes = ByteData.EMPTY;
                }
            }
        }
        return value;
    }

    public final ByteData getByteString() {
        if (bytes != null) return bytes;
        synchronized (this) {
            if (bytes != null)  return bytes;
            bytes = (value == null) ? ByteData.EMPTY : value.toByteData();
            return bytes;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LazyMessage)) return false;

        LazyMessage that = (LazyMessage) o;

        ProtoMessageView thisValue = this.value;
        ProtoMessageView thatValue = that.value;
        if (thisValue == null && thatValue == null) {
            return this.getByteString().equals(that.getByteString());
        } else if (thisValue != null && thatValue != null) {
            return thisValue.equals(thatValue);
        } else if (thisValue != null) {
            return thisValue.equals(that.getOrSetValue(thisValue.defaultInstance()));
        } else {
            // thatValue != null
            return this.getOrSetValue(thatValue.defaultInstance()).equals(thatValue);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which may decide on either form.
        return 1;
    }

    static {
        ExtensionSupport.ensureLoaded();
    }
}
