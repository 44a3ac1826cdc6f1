package BriveVo;

/**
 * Update step of the location store that sets one flag: kind 0 auto (GPS) mode, kind 1 whether
 * the last fix lies in a town area.
 */
public final class FlagRequest implements BiMapper {
    public final boolean flag;
    public final int kind;

    public FlagRequest(boolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        copy.set(this.kind == 0 ? TownLocationStore.autoEnabled : TownLocationStore.inTownArea, this.flag);
        return new PreferenceUpdate(2, copy);
    }
}
