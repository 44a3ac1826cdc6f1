/*
 * Builder for an AlertMessage protobuf-lite message. getValue reads the text of the message
 * instance this builder currently holds.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class AlertMessageContent extends GeneratedMessageLite.Builder {
    public final String getValue() {
        // Casts the builder's instance to AlertMessage, so the builder must have been created with
        // an AlertMessage.
        return ((AlertMessage) this.instance).getText();
    }

    public AlertMessageContent(GeneratedMessageLite fullMessageBase) {
        super(fullMessageBase);
    }
}
