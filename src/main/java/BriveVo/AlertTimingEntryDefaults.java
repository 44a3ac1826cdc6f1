/*
 * Supplies the default map entry for a map from string keys to AlertTimingMessage values.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class AlertTimingEntryDefaults {
    public static final MapEntryLite defaultEntry;

    static {
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        WireFormat.FieldType fieldType2 = WireFormat.FieldType.MESSAGE;
        AlertTimingMessage alertTiming = AlertTimingMessage.getDefaultInstance();
        // The key defaults to the empty string and the value to the message's shared default
        // instance, which is read when this class is initialized.
        defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType2, alertTiming);
    }
}
