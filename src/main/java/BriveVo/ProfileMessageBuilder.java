/*
 * Protobuf-lite builder that only passes the message it starts from to the library base Builder.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProfileMessageBuilder extends GeneratedMessageLite.Builder {
    public ProfileMessageBuilder(GeneratedMessageLite generatedMessageBase) {
        super(generatedMessageBase);
    }
}
