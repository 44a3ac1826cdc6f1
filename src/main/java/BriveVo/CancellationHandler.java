package BriveVo;

/**
 * A cancellation handler of a cancellable continuation (the kotlinx CancelHandler role): what runs
 * when the continuation is cancelled. The served kotlinx.coroutines classes CancelFutureOnCancel,
 * CancelHandler.UserSupplied and DisposeOnCancel do the cancelling; the project's
 * CancellationDescriptor only describes one of them.
 */
public interface CancellationHandler {
}
