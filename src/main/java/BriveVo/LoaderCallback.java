package BriveVo;

/**
 * A loader callback chosen by kind. Kind 10: the callback of the main screen's startup icon loader
 * (host the MainActivity, loader the CitySelectionManager whose value is the IconCache); it lives
 * as long as the loader, which MainActivity drops on destroy.
 */
public final class LoaderCallback {
    public final Object host;
    public final int kind;
    public final Object loader;

    /** The callback of a rewarded ad load: the RewardedAdLoader2 is both host and loader (kind 0). */
    public LoaderCallback(Object loader) {
        this(loader, 0, loader);
    }

    public LoaderCallback(Object host, int kind, Object loader) {
        this.host = host;
        this.kind = kind;
        this.loader = loader;
    }
}
