/*
 * The same builder wrapper, over the DataStore-bundled protobuf lite message type.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProtoWrapperLite extends GeneratedMessageLite.Builder {

  public ProtoWrapperLite(GeneratedMessageLite message) {
    super(message);
  }
}
