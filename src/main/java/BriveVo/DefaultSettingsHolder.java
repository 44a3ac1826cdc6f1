package BriveVo;

public abstract class DefaultSettingsHolder {
    // Default map entry (string key, message value) for the preferences field
    public static final MapEntryDefaults settings = new MapEntryDefaults(WireFieldType.STRING, WireFieldType.MESSAGE, PreferenceValue.getDefaultInstance());
}
