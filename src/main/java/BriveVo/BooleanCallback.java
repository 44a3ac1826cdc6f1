package BriveVo;

/** Receives a boolean result. */
public interface BooleanCallback {
  /**
   * Receives the result; what true means depends on each caller.
   */
  void onResult(boolean result);
}
