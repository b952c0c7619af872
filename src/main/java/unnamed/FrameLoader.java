/*
 * Loads the frames of an animated bitmap one at a time on the main thread. Each frame is requested
 * into a FrameTarget, which posts message 1 at the frame's due time. The handler then makes that
 * frame current, notifies the listeners, releases the previous frame with message 2 and requests
 * the next one. The flags isStarted, isLoading and isCleared control the loop: at most one load
 * runs at a time, a frame that arrives while stopped is kept in pendingTarget, and after clearing
 * every arriving frame is released. Nothing loads until isStarted is set before startLoad is
 * called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FrameLoader {
    public final List<FrameListener> callbacks;
    public FrameTarget current;
    public Bitmap firstFrame;
    public Transform<Bitmap> frameModel;
    public boolean isCleared;
    public boolean isLoading;
    public boolean isStarted;
    public final BitmapCache bitmapPool;
    public final Handler mainHandler;
    public FrameTarget next;
    public FrameTarget pendingTarget;
    public final LoadManager requestManager;
    public final FrameDecoder frameKey;
    public LoadRequest<Bitmap> requestBuilder;

    public interface FrameListener {
        void onFrameReady();
    }

    /**
     * Message 1 delivers a loaded frame and message 2 clears a target's request. Any other code is
     * left unhandled.
     */
    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            int what = message.what;
            if (what == 1) {
                FrameTarget target = (FrameTarget) message.obj;
                onFrameLoaded(target);
                return true;
            } else if (what != 2) {
                return false;
            } else {
                FrameTarget target = (FrameTarget) message.obj;
                FrameLoader.this.requestManager.clear(target);
                return false;
            }
        }
    }

    /**
     * Holds one decoded frame, its index, and the uptime at which it should be shown.
     */
    public static class FrameTarget extends ImageTarget {
        public final Handler handler;
        public final int frameIndex;
        public final long targetTime;
        public Bitmap resource;

        public FrameTarget(Handler handler, int frameIndex, long targetTime) {
            this.handler = handler;
            this.frameIndex = frameIndex;
            this.targetTime = targetTime;
        }

        @Override
        public void onResourceReady(Object obj, Transition2 transition) {
            this.resource = (Bitmap) obj;
            // targetTime is on the uptime clock, so a frame that loads early waits until it is
            // due, and a late frame is delivered at once.
            Message obtainMessage = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(obtainMessage, this.targetTime);
        }
    }

    public FrameLoader(ImageLoader loader, FrameDecoder frameKey, int width, int height, Transform<Bitmap> frameModel, Bitmap firstFrame) {
        this.callbacks = new ArrayList<>();
        this.requestManager = ImageLoader.managerFor(loader.loaderContext.getBaseContext());
        this.bitmapPool = loader.bitmapPool;
        // The main looper makes frame delivery and listener calls run on the main thread,
        // whichever thread called in.
        this.mainHandler = new Handler(Looper.getMainLooper(), new MessageCallback());
        this.requestBuilder = newRequestBuilder(ImageLoader.managerFor(loader.loaderContext.getBaseContext()), width, height);
        this.frameKey = frameKey;
        // setFrame applies the transform to requestBuilder, so it must run after requestBuilder is
        // assigned.
        setFrame(frameModel, firstFrame);
    }

    public Bitmap getCurrentBitmap() {
        FrameTarget target = this.current;
        // Until the first loaded frame arrives, the caller sees firstFrame.
        return target != null ? target.resource : this.firstFrame;
    }

    private static LoadRequest<Bitmap> newRequestBuilder(LoadManager manager, int width, int height) {
        // Each request skips the disk and memory caches, uses the animation pool, and decodes at
        // the given width and height.
        return manager.asType(Bitmap.class).apply(LoadManager.bitmapOptions).apply(((RequestTracker) ((RequestTracker) new RequestTracker().diskCacheStrategy(CacheStrategy.NONE).useAnimationPool(true)).skipMemoryCache(true)).override(width, height));
    }

    public final void startLoad() {
        if (this.isStarted && !this.isLoading) {
            // A frame held while stopped is delivered first, instead of a new load starting.
            FrameTarget target = this.pendingTarget;
            if (target != null) {
                this.pendingTarget = null;
                onFrameLoaded(target);
                return;
            }
            this.isLoading = true;
            int delay = this.frameKey.getNextDelay();
            // The delay is read before advance(). For example, a delay of 100 at uptime 5000 gives
            // a targetTime of 5100.
            long uptimeMillis = SystemClock.uptimeMillis() + ((long) delay);
            this.frameKey.advance();
            FrameTarget nextTarget = new FrameTarget(this.mainHandler, this.frameKey.getCurrentFrameIndex(), uptimeMillis);
            this.next = nextTarget;
            // A random signature keeps each frame from being served from the cache
            LoadRequest<Bitmap> request = this.requestBuilder.apply((RequestTracker) new RequestTracker().signature(new TimedDataTrack(Math.random())));
            request.model = this.frameKey;
            request.modelSet = true;
            request.into(nextTarget, null, request, CallbackExecutors.DIRECT);
        }
    }

    public void onFrameLoaded(FrameTarget target) {
        // isLoading is cleared first so that the startLoad call at the end can run.
        this.isLoading = false;
        if (this.isCleared) {
            this.mainHandler.obtainMessage(2, target).sendToTarget();
        } else if (!this.isStarted) {
            this.pendingTarget = target;
        } else {
            // A frame with a null resource is not shown, but loading still goes on.
            if (target.resource != null) {
                if (this.firstFrame != null) {
                    // The placeholder is returned to the pool once, when the first real frame
                    // becomes current.
                    this.bitmapPool.put(this.firstFrame);
                    this.firstFrame = null;
                }
                FrameTarget previous = this.current;
                this.current = target;
                int size = this.callbacks.size();
                // Listeners are called from last to first; with 3 listeners the indices are 2, 1,
                // 0.
                while (true) {
                    size--;
                    if (size < 0) {
                        break;
                    }
                    this.callbacks.get(size).onFrameReady();
                }
                if (previous != null) {
                    // The old frame is released only after the listeners have switched to the new
                    // one.
                    this.mainHandler.obtainMessage(2, previous).sendToTarget();
                }
            }
            startLoad();
        }
    }

    public void setFrame(Transform<Bitmap> frameModel, Bitmap bitmap) {
        this.frameModel = (Transform) Objects.requireNonNull(frameModel, "Argument must not be null");
        this.firstFrame = (Bitmap) Objects.requireNonNull(bitmap, "Argument must not be null");
        this.requestBuilder = this.requestBuilder.apply(new RequestTracker().transform(frameModel, true));
    }
}
