package BriveVo;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

/**
 * Job completion node (kotlinx DisposeOnCompletion role): disposes callback once the job has
 * completed; it does not run while the job is only cancelling.
 */
public final class FailureHandler extends JobNode {
    public final DisposableHandle callback;

    public FailureHandler(DisposableHandle callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void invoke(Throwable t) {
        this.callback.dispose();
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }
}
