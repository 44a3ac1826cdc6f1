package BriveVo;

/**
 * Update step of a preferences store that removes one key. Kind 0 is the only kind.
 */
public final class RemoveAction implements BiMapper {
    public final String key;
    public final int kind;

    public RemoveAction(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor editor = ((PreferenceEditor) input).toMutable();
        editor.remove(new TextKey(this.key));
        return new PreferenceUpdate(2, editor);
    }
}
