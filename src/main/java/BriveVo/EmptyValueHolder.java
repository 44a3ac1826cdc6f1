/*
 * Holds one shared protobuf map-entry default whose key and value field types are both string.
 */
package BriveVo;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class EmptyValueHolder {

   public static final MapEntryLite EMPTY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
