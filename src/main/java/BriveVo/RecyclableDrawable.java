/*
 * Wraps a Drawable as a held resource of one of two kinds: kind 0 holds a GifFrameDrawable whose
 * frame loader and decoder own pooled bitmaps and buffers, and any other kind holds a plain
 * drawable. get hands out a fresh drawable from the constant state when one exists, and getSize
 * estimates retained bytes. initialize warms a bitmap with prepareToDraw, and recycle hands the
 * GIF's frames and buffers back to their pools. Only kind 0 releases anything on recycle.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class RecyclableDrawable implements HeldResource, PreparableResource {
    // 0 wraps an animated frame drawable; any other value wraps a plain drawable
    public final int kind;
    public final Drawable drawable;

    public RecyclableDrawable(int kind, Drawable drawable) {
        this.kind = kind;
        // Rejects a null drawable at construction, so later methods dereference drawable without
        // checks.
        ArgChecks.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void noOp() {}

    @Override
    public void initialize() {
        int kind = this.kind;
        Drawable drawable = this.drawable;
        // prepareToDraw lets Android build a bitmap's drawing caches before the first draw; for
        // kind 0 only the GIF's first frame is prepared.
        switch (kind) {
            case 0:
                ((FrameSequenceLoader) ((GifFrameDrawable) drawable).state.loader).firstFrame.prepareToDraw();
                return;
            default:
                // A plain kind may still hold a BitmapDrawable or GifFrameDrawable, so the runtime
                // type picks which bitmap is prepared; other drawables are left untouched.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof GifFrameDrawable) {
                    ((FrameSequenceLoader) ((GifFrameDrawable) drawable).state.loader).firstFrame.prepareToDraw();
                }
                return;
        }
    }

    @Override
    public final void recycle() {
        switch (kind) {
            case 0:
                {
                    // Stops the animation and marks the drawable recycled before the loader is
                    // torn down; clearing callbacks then stops further frame notices.
                    GifFrameDrawable gifDrawable = (GifFrameDrawable) drawable;
                    gifDrawable.stop();
                    gifDrawable.recycled = true;
                    FrameSequenceLoader loader = (FrameSequenceLoader) gifDrawable.state.loader;
                    ImageRequestManager requestManager = loader.requestManager;
                    loader.callbacks.clear();
                    // The first frame goes back to the bitmap pool, and the current, next and
                    // pending frame targets are each cleared through the request manager and
                    // nulled, so none keeps a bitmap.
                    Bitmap firstFrame = loader.firstFrame;
                    if (firstFrame != null) {
                        loader.bitmapPool.release(firstFrame);
                        loader.firstFrame = null;
                    }
                    loader.running = false;
                    FrameTarget current = loader.current;
                    if (current != null) {
                        requestManager.clear(current);
                        loader.current = null;
                    }
                    FrameTarget next = loader.next;
                    if (next != null) {
                        requestManager.clear(next);
                        loader.next = null;
                    }
                    FrameTarget pending = loader.pending;
                    if (pending != null) {
                        requestManager.clear(pending);
                        loader.pending = null;
                    }
                    GifFrameDecoder decoder = loader.decoder;
                    // bitmapProvider.first serves as the array pool and .second as the bitmap
                    // recycler; the byte and int buffers are returned only when the array pool is
                    // set.
                    ObjectPair bitmapProvider = decoder.bitmapProvider;
                    decoder.header = null;
                    byte[] pixelBuffer = decoder.pixelBuffer;
                    if (pixelBuffer != null) {
                        ArrayBufferPool arrayPool = (ArrayBufferPool) bitmapProvider.first;
                        if (arrayPool != null) {
                            arrayPool.release(pixelBuffer);
                        }
                    }
                    int[] scratchBuffer = decoder.scratchBuffer;
                    if (scratchBuffer != null) {
                        ArrayBufferPool arrayPool = (ArrayBufferPool) bitmapProvider.first;
                        if (arrayPool != null) {
                            arrayPool.release(scratchBuffer);
                        }
                    }
                    Bitmap previousFrame = decoder.previousFrame;
                    if (previousFrame != null) {
                        ((BitmapRecycler) bitmapProvider.second).release(previousFrame);
                    }
                    decoder.previousFrame = null;
                    decoder.rawData = null;
                    decoder.firstFrameTransparent = null;
                    byte[] blockBuffer = decoder.blockBuffer;
                    if (blockBuffer != null) {
                        ArrayBufferPool arrayPool = (ArrayBufferPool) bitmapProvider.first;
                        if (arrayPool != null) {
                            arrayPool.release(blockBuffer);
                        }
                    }
                    // Marks the loader cleared once every resource has been released.
                    loader.cleared = true;
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final Object get() {
        // A constant state gives each caller a new drawable sharing the same backing state;
        // without one the wrapped instance itself is returned.
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public final int getSize() {
        int kind = this.kind;
        Drawable drawable = this.drawable;
        switch (kind) {
            case 0:
                {
                    // Counts bytes held by the decoder: raw data up to its limit, the byte pixel
                    // buffer, four bytes per int in the scratch buffer, plus firstFrameSize.
                    // Example: 10,000 + 40,000 + 40,000 × 4 + 160,000 = 370,000.
                    FrameSequenceLoader loader = (FrameSequenceLoader) ((GifFrameDrawable) drawable).state.loader;
                    GifFrameDecoder decoder = loader.decoder;
                    int size = decoder.rawData.limit() + decoder.pixelBuffer.length;
                    return decoder.scratchBuffer.length * 4 + size + loader.firstFrameSize;
                }
            default:
                {
                    // Assumes four bytes per pixel, so a 100×50 drawable gives 20,000. Math.max
                    // keeps the result at least 1 when a dimension is zero or the product is
                    // negative, as when one side reports -1.
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
                }
        }
    }

    @Override
    public final Class getResourceClass() {
        // Kind 0 always reports GifFrameDrawable.class; other kinds report the runtime class of
        // the wrapped drawable.
        switch (kind) {
            case 0:
                return GifFrameDrawable.class;
            default:
                return drawable.getClass();
        }
    }
}
