/*
 * Immutable holder tying the TownPreferences built for one ad type to its SignalState callback.
 */
package BriveVo;

public final class AdLoaderPair {
    public final TownPreferences loader;
    public final SignalState callback;

    public AdLoaderPair(TownPreferences loader, SignalState callback) {
        this.loader = loader;
        this.callback = callback;
    }
}
