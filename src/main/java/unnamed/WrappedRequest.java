/*
 * Request that checks Config.factory is set before handing itself out as a handle, and reads its
 * value by resolving the receiver of its bound-reference view.
 */
package unnamed;

import java.util.Objects;

public class WrappedRequest extends BaseRequest implements Requestable {
    public WrappedRequest(final Object o, final Class clazz, final String s, final String s2, final int n) {
        super(o, clazz, s, s2, n);
    }

    @Override
    public Handle toHandle() {
        Objects.requireNonNull(Config.factory);
        return this;
    }

    @Override
    public Object getValue() {
        return Constants2.resolve(((References.BoundReference)this).receiver);
    }
}
