package BriveVo;

import java.util.function.Consumer;

/**
 * A runnable posted for TaskDispatcher, chosen by kind: 14 runs the latest runnable posted on a
 * view of the home screen (target the runnable, argument the view); 22 hands a geocoder address
 * result (target, may be null) to its callback (argument, a Consumer).
 */
public final class PostedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public PostedRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 14:
                ((Runnable) this.target).run();
                return;
            case 22:
                ((Consumer) this.argument).accept(this.target);
                return;
            default:
                throw new IllegalStateException("PostedRunnable kind " + this.kind);
        }
    }
}
