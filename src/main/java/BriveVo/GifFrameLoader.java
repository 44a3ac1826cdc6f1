/*
 * Drives frame-by-frame loading of an animated image through an image request pipeline and a
 * main-looper handler. loadNextFrame advances the decoder's frame pointer and requests that frame
 * as a bitmap into a FrameTarget, which posts itself to the handler with code 1 at the frame's
 * display time. onFrameAvailable takes a ready frame, makes it the current frame, hands the frame
 * it replaces to the handler with code 2, updates every registered drawable and then starts the
 * next load. The isRunning, isLoading and isCleared flags gate this cycle, and pendingFrame holds
 * a frame that arrived while stopped.
 */
package BriveVo;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.load.resource.UnitTransformation;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final ArrayList callbacks;
    public final ImageRequestManager bitmapPool;
    public final Handler handler;
    public boolean isRunning;
    public boolean isLoading;
    public boolean isCleared;
    public ImageRequest requestBuilder;
    public final ResourceContext frameReadyCallback;
    public final FrameSequenceDecoder state;
    public Bitmap pendingBitmap;
    public FrameTarget nextFrame;
    public FrameTarget currentFrame;
    public FrameTarget pendingFrame;
    public int bitmapSize;
    public int width;
    public int height;

    public GifFrameLoader(com.bumptech.glide.l glide, FrameSequenceDecoder gifDecoder, int width, int height,
                          UnitTransformation frameTransformation, Bitmap firstFrame) {
        ResourceContext bitmapProvider = glide.lIII;
        ContextWrapper glideContext = glide.lIlI;
        ImageRequestManager requestManager = com.bumptech.glide.l.lI(glideContext.getBaseContext());
        // Frame requests bypass the disk and memory caches and are sized to the given width and
        // height, so each frame is decoded afresh.
        ImageRequest requestBuilder = com.bumptech.glide.l.lI(glideContext.getBaseContext()).asBitmap().
                applyOptions(((ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions()
                        .diskCacheStrategy(CacheStrategy.NONE)).useAnimationPool()).skipMemoryCache(true))
                        .override(width, height));
        callbacks = new ArrayList();
        this.bitmapPool = requestManager;
        // Built on the main looper, so frames posted by FrameTarget are handled on the UI thread.
        this.handler = new Handler(Looper.getMainLooper(), new HandlerCallback(0, this));
        this.frameReadyCallback = bitmapProvider;
        this.requestBuilder = requestBuilder;
        this.state = gifDecoder;
        // Runs last so the first frame's size and the transformation are in place before any load;
        // it also replaces requestBuilder with a transformed copy.
        setFrameTransformation(frameTransformation, firstFrame);
    }

    public final void onFrameAvailable(FrameTarget msg) {
        // Clearing this first lets the loadNextFrame call at the end start the next request.
        isLoading = false;
        // After a clear the frame is not shown; it goes straight to the handler with code 2.
        if (isCleared) {
            handler.obtainMessage(2, msg).sendToTarget();
            return;
        }
        // While stopped the frame is kept, and loadNextFrame delivers it first once running again.
        if (!isRunning) {
            pendingFrame = msg;
            return;
        }
        FrameTarget current = null;
        // A target whose bitmap was cleared to null updates no callbacks and replaces nothing, but
        // loading still continues below.
        if (msg.bitmap != null) {
            // The first frame given at setup is passed to put once a real frame replaces it;
            // nulling the field makes this happen once.
            if (pendingBitmap != null) {
                frameReadyCallback.put(pendingBitmap);
                pendingBitmap = null;
            }
            current = currentFrame;
            currentFrame = msg;
            // Iterating from the end keeps the indexes still to visit valid if an entry is removed
            // from the list during the loop.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                AnimatedFrameDrawable callback = (AnimatedFrameDrawable) callbacks.get(i);
                // Walk up to the outermost callback of the drawable chain
                Drawable.Callback callback2 = callback.getCallback();
                while (callback2 instanceof Drawable) {
                    callback2 = ((Drawable) callback2).getCallback();
                }
                // A chain ending in a null callback has nothing to draw into, so the drawable is
                // stopped instead of counting loops.
                if (callback2 == null) {
                    callback.stop();
                    callback.invalidateSelf();
                } else {
                    callback.invalidateSelf();
                    GifFrameLoader callbackLoader = (GifFrameLoader) callback.state.frameLoader;
                    FrameTarget callbackCurrent = callbackLoader.currentFrame;
                    // A loop counts when that loader is on its last frame: with blockSize 10,
                    // frame index 9 adds one to loopCount. A null current frame reads as -1.
                    if ((callbackCurrent != null ? callbackCurrent.frameIndex : -1) == callbackLoader.state.header.blockSize - 1) {
                        callback.loopCount++;
                    }
                    int maxLoopCount = callback.maxLoopCount;
                    // -1 means no limit; otherwise, with maxLoopCount 3, the drawable stops once
                    // its loop count reaches 3.
                    if (maxLoopCount != -1 && callback.loopCount >= maxLoopCount) {
                        callback.stop();
                    }
                }
            }
        }
        // The replaced frame is handed to the handler with code 2 only after every callback has
        // switched to the new one.
        if (current != null) {
            handler.obtainMessage(2, current).sendToTarget();
        }
        loadNextFrame();
    }

    /**
     * Both arguments are checked before any state changes; the bitmap becomes the pending first
     * frame and its byte size and dimensions are cached for later use.
     */
    public final void setFrameTransformation(ImageTransformation transformation, Bitmap firstFrame) {
        Checks.checkNotNull(transformation, "Argument must not be null");
        Checks.checkNotNull(firstFrame, "Argument must not be null");
        this.pendingBitmap = firstFrame;
        this.requestBuilder = this.requestBuilder.applyOptions(new ImageRequestOptions().transform(transformation, true));
        this.bitmapSize = FutureHelper.getBitmapByteSize(firstFrame);
        this.width = firstFrame.getWidth();
        this.height = firstFrame.getHeight();
    }

    public final void loadNextFrame() {
        // Keeps at most one request in flight and loads nothing while stopped.
        if (!isRunning || isLoading) {
            return;
        }
        // A frame kept while stopped is shown before any new request is made.
        FrameTarget pending = pendingFrame;
        if (pending != null) {
            pendingFrame = null;
            onFrameAvailable(pending);
            return;
        }
        isLoading = true;
        FrameSequenceDecoder state = this.state;
        int delay = 0;
        FrameState frameState = state.header;
        int frameCount = frameState.blockSize;
        // The delay is that of the frame at the pointer before it advances; no frames or a
        // negative pointer leave it 0. For example, pointer 2 with delays 100, 80, 60 gives 60.
        if (frameCount > 0) {
            int frameIndex = state.framePointer;
            if (frameIndex >= 0) {
                delay = (frameIndex < 0 || frameIndex >= frameCount) ? -1 : ((FrameData) frameState.frames.get(frameIndex)).delay;
            }
        }
        // Absolute uptime, as FrameTarget's sendMessageAtTime needs: uptime 5000 plus delay 60
        // gives 5060.
        long delayMs = SystemClock.uptimeMillis() + delay;
        // Wraps to the first frame after the last: with blockSize 3, pointer 2 becomes 0.
        state.framePointer = (state.framePointer + 1) % state.header.blockSize;
        this.nextFrame = new FrameTarget(handler, state.framePointer, delayMs);
        // A random signature gives each request its own key, so repeated requests for the same
        // decoder object are not treated as one resource.
        ImageRequest requestBuilder = this.requestBuilder.
                applyOptions((ImageRequestOptions) new ImageRequestOptions().
                        signature(new SignatureKey(Math.random()))).loadModel(state);
        requestBuilder.intoTarget(nextFrame, null, requestBuilder, ExecutorProvider.directExecutor);
    }
}
