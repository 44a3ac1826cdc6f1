package BriveVo;

/**
 * Main-thread steps of the background Google News resolver. kind 0 tells the news list to
 * re-apply the stored link overlay (so the entry being resolved, and the result, show); kind 2
 * moves on to the next visible link once a resolve has finished.
 */
public final class ResolverTask implements Runnable {
    public final NewsResolver resolver;
    public final int kind;

    public ResolverTask(NewsResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                resolver.resolveNextVisible();
                return;
            default:
                if (resolver.listener != null) {
                    resolver.listener.run();
                }
                return;
        }
    }
}
