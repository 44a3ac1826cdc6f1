package BriveVo;

/**
 * Adds nothing to TaskDecorator. It only wraps the given task.
 */
public final class WrapperTask extends TaskDecorator {

    public WrapperTask(WrappedTask task) {
        super(task);
    }
}
