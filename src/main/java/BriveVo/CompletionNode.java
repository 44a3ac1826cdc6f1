package BriveVo;

import java.util.concurrent.Executor;

/**
 * One listener of an AsyncState, in a stack linked through next. NONE marks a finished stack: a
 * listener added after that runs at once.
 */
public final class CompletionNode {
    public static final CompletionNode NONE = new CompletionNode(null, null);
    public final Runnable task;
    public final Executor executor;
    public CompletionNode next;

    public CompletionNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
