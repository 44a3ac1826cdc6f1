package BriveVo;

/**
 * The finished result of an update step: kind 2 holds the new preferences that the store writes.
 */
public final class PreferenceUpdate {
    public final int kind;
    public final PreferenceEditor value;

    public PreferenceUpdate(int kind, PreferenceEditor value) {
        this.kind = kind;
        this.value = value;
    }
}
