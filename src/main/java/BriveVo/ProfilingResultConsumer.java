/*
 * Turns an android ProfilingResult into an empty marker file whose name comes from the session
 * name and a trigger-type label. The file is made through the FetchTask's file store, and IO
 * failures are swallowed.
 */
package BriveVo;

import android.os.ProfilingResult;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingResultConsumer implements Consumer {
    public final FetchTask dumpDir;
    public final String sessionName;

    public ProfilingResultConsumer(FetchTask triggerDumpLocationProvider, String sessionName) {
        this.dumpDir = triggerDumpLocationProvider;
        this.sessionName = sessionName;
    }

    @Override
    public final void accept(Object obj) {
        FetchTask triggerDumpLocationProvider = this.dumpDir;
        String name = this.sessionName;
        ProfilingResult result = (ProfilingResult) obj;
        int triggerType = result.getTriggerType();
        // Trigger type 8 maps to "trigger-type-anomaly", 7 to "trigger-type-oom", and any other
        // value to "trigger-type-unknown".
        String triggerTypeName = triggerType != 8 ? triggerType != 7 ? "trigger-type-unknown" : "trigger-type-oom" : "trigger-type-anomaly";
        try {
            // An IOException leaves no marker file and does not reach the caller.
            triggerDumpLocationProvider.fileStore.getFile(name, triggerTypeName).createNewFile();
        } catch (IOException e) {
            // ignored
        }
    }
}
