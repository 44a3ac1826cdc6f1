package BriveVo;

/**
 * Default entry for a map with string keys and int64 values.
 */
public abstract class LongFieldDefaults {
  public static final MapEntryDefaults DEFAULT_VALUE =
      new MapEntryDefaults(
          FieldKind.STRING,
          FieldKind.INT64,
          /* default= */ (long) 0);
}
