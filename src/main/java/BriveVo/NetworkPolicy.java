/*
 * Enumerates network usage policies; the static block maps integers 0 to 4 and -1 onto the
 * constants in a local SparseArray.
 */
package BriveVo;

import android.util.SparseArray;

public enum NetworkPolicy {
  DEFAULT,
  UNMETERED_ONLY,
  UNMETERED_OR_DAILY,
  FAST_IF_RADIO_AWAKE,
  NEVER,
  UNRECOGNIZED,
  ;

  static {
    SparseArray<NetworkPolicy> valueMap = new SparseArray<>();
    valueMap.put(0, DEFAULT);
    valueMap.put(1, UNMETERED_ONLY);
    valueMap.put(2, UNMETERED_OR_DAILY);
    valueMap.put(3, FAST_IF_RADIO_AWAKE);
    valueMap.put(4, NEVER);
    valueMap.put(-1, UNRECOGNIZED);
  }

}
