package BriveVo;

/** Writes {@link #flag} under one of two preference keys, picked by {@link #mode}. */
public final class BooleanParamMapper implements BiMapper {

    public final int mode;
    public final boolean flag;

    public BooleanParamMapper(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object input) {
        // Mode 0 writes autoEnabled. Every other mode, including negative ones, takes the default
        // branch and writes inTownArea.
        switch (mode) {
            default:
                final PreferenceEditor editor0 = ((PreferenceEditor) input).toMutable();
                editor0.set(TownLocationStore.inTownArea, flag);
                return new PreferenceUpdate(2, editor0);
            case 0:
                final PreferenceEditor editor1 = ((PreferenceEditor) input).toMutable();
                editor1.set(TownLocationStore.autoEnabled, flag);
                return new PreferenceUpdate(2, editor1);
        }
    }
}
