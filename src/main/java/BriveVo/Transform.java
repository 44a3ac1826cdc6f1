package BriveVo;

public interface Transform {
  /**
   * Returns LoadData derived from data under the given options.
   */
  LoadData transform(LoadData data, DecodeOptions options);
}
