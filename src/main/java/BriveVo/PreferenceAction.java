package BriveVo;

/**
 * One read or update step on the location store (TownLocationStore's keys), chosen by kind. A read
 * returns the stored value as it is (null when absent, so a caller that unboxes it fails and uses
 * its fallback); an update returns a PreferenceUpdate with the changed copy.
 */
public final class PreferenceAction implements BiMapper {
    public final int kind;

    public PreferenceAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor prefs = (PreferenceEditor) input;
        switch (this.kind) {
            case 12:
            case 14:
                // Auto (GPS) mode on or off.
                return prefs.get(TownLocationStore.autoEnabled);
            case 15:
                // A GPS fix outside Taiwan: the town id kept for it.
                return prefs.get(TownLocationStore.gpsOutsideTaiwanTownId);
            case 19:
                return prefs.get(TownLocationStore.lastGpsTownInfoTime);
            case 22:
                return prefs.get(TownLocationStore.lastManualTownInfo);
            case 23:
                // Whether an auto-mode choice is stored at all.
                return Boolean.valueOf(prefs.get(TownLocationStore.autoEnabled) != null);
            case 25:
                return prefs.get(TownLocationStore.lastGpsTownInfo);
            case 26: {
                // An absent coordinate fails on unboxing, so the caller falls back to {0, 0}.
                double latitude = (Double) prefs.get(TownLocationStore.lastGpsLatitude);
                double longitude = (Double) prefs.get(TownLocationStore.lastGpsLongitude);
                return new double[]{latitude, longitude};
            }
            default:
                break;
        }
        PreferenceEditor copy = prefs.toMutable();
        switch (this.kind) {
            case 16:
                copy.set(TownLocationStore.hasConfiguredManualMode, Boolean.TRUE);
                break;
            case 17:
                copy.set(TownLocationStore.hasConfiguredAutoMode, Boolean.TRUE);
                break;
            case 24:
                // The GPS town goes; its coordinates stay for the next fix to replace.
                copy.remove(TownLocationStore.lastGpsTownInfo);
                copy.remove(TownLocationStore.lastGpsTownInfoTime);
                break;
            case 27:
                copy.remove(TownLocationStore.lastManualTownInfo);
                break;
            default:
                throw new IllegalArgumentException("Unknown location store step " + this.kind);
        }
        return new PreferenceUpdate(2, copy);
    }
}
