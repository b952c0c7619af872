/*
 * Immutable value holding log events and an extras byte array, with equality and hashing by
 * content.
 */
package unnamed;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {
	public final Iterable<LogEvent> events;
	public final byte[] extras;

	public BackendRequest(Iterable events, byte[] extras, Builder builder) {
		this.events = events;
		this.extras = extras;
	}

	@Override
	public Iterable<LogEvent> events() {
		return this.events;
	}

	@Override
	public byte[] extras() {
		return this.extras;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof BackendRequestBase))
			return false;
		BackendRequestBase requestInfo = (BackendRequestBase) obj;
		// Equal to any BackendRequestBase with equal events and byte-for-byte equal extras; the
		// field is read directly only when the other object is also a BackendRequest.
		return this.events.equals(requestInfo.events()) && Arrays.equals(this.extras,
				requestInfo instanceof BackendRequest ? ((BackendRequest) requestInfo).extras : requestInfo.extras());
	}

	@Override
	public int hashCode() {
		// Mixes the two hashes with 1000003, and Arrays.hashCode keeps the result consistent with
		// the content-based equals.
		return (this.events.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras);
	}

	@Override
	public String toString() {
		return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
	}
}
