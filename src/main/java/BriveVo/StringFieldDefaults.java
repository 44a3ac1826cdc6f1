package BriveVo;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Default entry for a map with string keys and string values.
 */
public abstract class StringFieldDefaults {
  public static final MapEntryLite DEFAULT_STRING =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "",
          /* value= */ WireFormat.FieldType.STRING,
          /* default= */ "");
}
