/*
 * Converts a time in microseconds to a byte position, as used by ConstantBitrateSeekMap.
 */
package BriveVo;

public interface SeekTimeMapper {
  long timeToPosition(long timeUs);
}
