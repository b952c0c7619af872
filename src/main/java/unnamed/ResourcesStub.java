/*
 * Resources subclass constructed by passing null to its parent; NO_ID is zero.
 */
package unnamed;

import android.content.res.Resources;

public class ResourcesStub extends Resources {

    public static final int NO_ID = 0;

    protected ResourcesStub() {
        super(null);
    }

}
