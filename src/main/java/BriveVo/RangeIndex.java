package BriveVo;

import java.util.ArrayList;

/**
 * Timed captions: zza is the number of event times, zzb(n) the n-th time (in order), and
 * getCaptionCuesAt the cues shown at a given time.
 */
public interface RangeIndex {
    int zza();

    long zzb(int n);

    ArrayList getCaptionCuesAt(long timeUs);
}
