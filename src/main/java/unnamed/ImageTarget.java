/*
 * Target of an image load with result type R: receives the placeholder, result and error drawables
 * through lifecycle callbacks, reports its size through SizeCallback and stores its current
 * request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener2 {

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, Transition2<? super R> transition2);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeCallback callback);

    void removeCallback(SizeCallback callback);

    TaskControl getRequest();

    void setRequest(TaskControl request);

}
