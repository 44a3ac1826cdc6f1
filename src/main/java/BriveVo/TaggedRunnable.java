package BriveVo;

import android.content.Context;
import android.media.AudioManager;
import android.os.ConditionVariable;

/**
 * Background step of ViewModelSupport.getAudioManager: looks the AudioManager up, caches it, and
 * opens the latch the calling thread waits on (also when the lookup throws).
 */
public final class TaggedRunnable implements Runnable {
    public final Context context;
    public final int kind;
    public final ConditionVariable latch;

    public TaggedRunnable(Context context, int kind, ConditionVariable latch) {
        this.context = context;
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            ViewModelSupport.setAudioManager((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        } finally {
            latch.open();
        }
    }
}
