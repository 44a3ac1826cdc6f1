package BriveVo;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * A loaded resource shared by the requests that use it (the work of Glide's package-private
 * EngineResource): each user acquires it and releases it, and when the last one releases it the
 * engine is told (ResourceEngine.deactivate) and puts it back in the memory cache or recycles it.
 */
public final class EngineResource extends ReferenceSource implements Resource {
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final Resource resource;
    public final Key key;
    public final ResourceEngine listener;
    public int acquired;
    public boolean isRecycled;

    public EngineResource(Resource toWrap, boolean isMemoryCacheable, boolean isRecyclable, Key key, ResourceEngine listener) {
        super(isMemoryCacheable);
        this.resource = toWrap;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public synchronized void acquire() {
        if (this.isRecycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        this.acquired++;
    }

    public void release() {
        boolean last;
        synchronized (this) {
            if (this.acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            last = --this.acquired == 0;
        }
        if (last) {
            this.listener.deactivate(this.key, this);
        }
    }

    @Override
    public Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public Object get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    /** Only once nobody holds it; the wrapped resource is recycled only when it may be. */
    @Override
    public synchronized void recycle() {
        if (this.acquired > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        }
        if (this.isRecycled) {
            throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
        }
        this.isRecycled = true;
        if (this.isRecyclable) {
            this.resource.recycle();
        }
    }
}
