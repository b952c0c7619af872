/*
 * wrapContext always returns the context it was given. For one that is neither a WrappedContext
 * nor backed by WrappedResources, it only reads its resources and ResourceSupport.level.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public class WrappedContext extends ContextWrapper {
    public static final Object lock = new Object();

    public static Context wrapContext(Context who) {
        if (!(who instanceof WrappedContext) && !(who.getResources() instanceof WrappedResources)) {
            who.getResources();
            // value is not used
            int level = ResourceSupport.level;
        }
        return who;
    }

    /**
     * Passes a null base context to ContextWrapper.
     */
    protected WrappedContext() {
        super(null);
    }
}
