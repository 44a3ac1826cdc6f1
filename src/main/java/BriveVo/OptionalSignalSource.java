/*
 * A SignalSource with id 36 whose signals are an already-completed OptionalSignalTask recording
 * whether a config source was supplied.
 */
package BriveVo;

public final class OptionalSignalSource
implements SignalSource {
    public final boolean enabled;

    public OptionalSignalSource(SignalConfigSource aSignalConfigSource) {
        this.enabled = aSignalConfigSource != null;
    }

    @Override
    public final int getSourceId() {
        return 36;
    }

    @Override
    public final AdResult generateSignals() {
        return FluentTask.immediate(new OptionalSignalTask(this.enabled, 3));
    }
}
