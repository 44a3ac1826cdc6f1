/*
 * Captures a context, round kind, tag, start and end times, extras and a force flag, so that a
 * RoundRecorder can be built and run later on whichever thread executes this Runnable.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.diagnostics.CollectionRounds$Kind;
import com.drameto.TaiwanWeatherInformation.common.diagnostics.RoundRecorder;

import java.util.LinkedHashMap;

public final class CollectionRoundsTask implements Runnable {

    public final Context context;
    public final CollectionRounds$Kind kind;
    public final String tag;
    public final long startTime;
    public final long endTime;
    public final LinkedHashMap extras;
    public final boolean forced;

    public CollectionRoundsTask(
            Context context,
            CollectionRounds$Kind kind,
            String tag,
            long startTime,
            long endTime,
            LinkedHashMap extras,
            boolean forced) {
        this.context = context;
        this.kind = kind;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.extras = extras;
        this.forced = forced;
    }

    @Override
    public final void run() {
        // The recorder is created inside run, so its construction also happens on the executing
        // thread.
        RoundRecorder recorder = new RoundRecorder(context, kind, tag, startTime, endTime, extras, forced);
        // Any Exception or Error is caught, so nothing escapes run to the executor.
        try {
            recorder.run();
        } catch (Exception | Error ignored) {
            // 記錄失敗不干擾呈現
        }
    }
}
