package BriveVo;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Default entry for a map with string keys and int64 values.
 */
public abstract class LongFieldDefaults {
  public static final MapEntryLite DEFAULT_VALUE =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "",
          WireFormat.FieldType.INT64,
          /* default= */ (long) 0);
}
