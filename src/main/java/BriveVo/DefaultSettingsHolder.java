package BriveVo;

import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class DefaultSettingsHolder {
    // Default map entry (string key, message value) for the preferences field
    public static final MapEntryLite settings = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, androidx.datastore.preferences.PreferencesProto.Value.getDefaultInstance());
}
