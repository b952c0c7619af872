/*
 * Abstract source of an Android Context and an optional Session.
 */
package unnamed;

import android.content.Context;

import javax.annotation.Nullable;

public abstract class ContextHolder {

  public abstract Context getContext();

  @Nullable
  public abstract Session getSession();

}
