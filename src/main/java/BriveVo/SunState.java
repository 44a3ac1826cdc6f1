package BriveVo;

/**
 * The cached twilight state a night-mode twilight manager keeps (TownPreferences kind 16, the
 * work of appcompat's private TwilightManager.TwilightState): whether it is night and until when
 * that answer holds. Nothing reads it yet.
 */
public final class SunState {
    public boolean isNight;
    /** When the state must be recomputed, in epoch milliseconds; 0 means never computed. */
    public long nextUpdate;
}
