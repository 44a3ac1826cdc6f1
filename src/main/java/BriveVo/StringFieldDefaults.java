package BriveVo;

/**
 * Default entry for a map with string keys and string values.
 */
public abstract class StringFieldDefaults {
  public static final MapEntryDefaults DEFAULT_STRING =
      new MapEntryDefaults(
          FieldKind.STRING,
          /* value= */ FieldKind.STRING,
          /* default= */ "");
}
