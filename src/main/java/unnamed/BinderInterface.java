/*
 * Empty marker interface that adds nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface BinderInterface extends IInterface {}
