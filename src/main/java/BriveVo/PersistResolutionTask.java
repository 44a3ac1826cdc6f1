package BriveVo;

/**
 * Stores what the background news resolver found for a Google News link (its resolved link and,
 * when one was found, its image) in the news overlay, keyed by the raw link. When an image came
 * with it (broadcast), the news list is told once more on the main thread so the image shows: the
 * resolver's own refresh may run before this write lands.
 */
public final class PersistResolutionTask implements Runnable {
    public final NewsResolver resolver;
    public final String rawUrl;
    public final String canonicalUrl;
    public final String imageUrl;
    public final long time;
    public final boolean broadcast;

    public PersistResolutionTask(NewsResolver resolver, String rawUrl, String canonicalUrl, String imageUrl, long time, boolean broadcast) {
        this.resolver = resolver;
        this.rawUrl = rawUrl;
        this.canonicalUrl = canonicalUrl;
        this.imageUrl = imageUrl;
        this.time = time;
        this.broadcast = broadcast;
    }

    @Override
    public final void run() {
        NewsOverlayWriter.getInstance(resolver.appContext).record(time, rawUrl, canonicalUrl, imageUrl);
        if (broadcast) {
            resolver.mainHandler.post(new ResolverTask(resolver, 0));
        }
    }
}
