/*
 * Adapts either a Callable or an async-callable holder into work whose outcome is pushed into a
 * ListenableTask. The kind field is fixed by the chosen constructor and picks the path in every
 * method. Kind 1 runs the Callable and sets the future to its return value. Kind 0 wraps the held
 * callable in a new ListenableTask, runs it through InlineExecutor, and hands that task to
 * setFuture so the outer future follows it. onFailure passes any throwable to setException.
 */
package BriveVo;

import java.util.concurrent.Callable;

public final class AsyncCallableTask extends InterruptibleWork {
	public final int kind;
    public final Object source;
	public final ListenableTask future;
    
    public AsyncCallableTask(ListenableTask future, Callable callable) {
    	super(0);
    	this.kind = 1;
    	this.future = future;
    	// Rejects a null callable with a NullPointerException before it is stored.
    	callable.getClass();
    	this.source = callable;
    }

	public AsyncCallableTask(ListenableTask future, CommentHeader asyncCallable) {
		super(0);
		this.kind = 0;
		this.future = future;
		this.source = asyncCallable;
	}

	@Override
	public final void onSuccess(Object obj) {
		switch(kind) {
		// For kind 0 the result is the ListenableTask built by runTask, so the outer future adopts
		// that task's outcome instead of a plain value.
		case 0: future.setFuture((ActionResult)obj);
				break;
		default: future.set(obj);
				break;
		}
	}

	@Override
	public final boolean isFinished() {
		switch(kind) {
		case 0: return future.isDone();
		default: return future.isDone();
		}
	}

	@Override
	public final void onFailure(Throwable th) {
		switch(kind) {
		case 0: future.setException(th);
			break;
		default: future.setException(th);
			break;
		}		
	}

	@Override
	public final Object runTask() {
		try {
		switch(kind) {
		case 0:
			CommentHeader asyncCallable = (CommentHeader)source;
	        Callable callable = (Callable) asyncCallable.callable;
	        ListenableTask asyncCallableTask =
	            new ListenableTask(callable);
	        InlineExecutor.INSTANCE.execute(asyncCallableTask);
	        Checks.checkNotNull(
	                asyncCallableTask, asyncCallable,
	                "AsyncCallable.call returned null instead of a Future. "
	                    + "Did you mean to return immediateFuture(null)? %s");
	        return asyncCallableTask;
		default:
			Callable taskCallable = (Callable)source;
			return taskCallable.call();
		}
		} catch (Throwable thrown) {
			// Checked exceptions from call() leave unwrapped, with their original type.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final String describe() {
		switch(kind) {
		case 0:
			CommentHeader asyncCallable = (CommentHeader)source;
			return asyncCallable.toString();
		default:
			Callable taskCallable = (Callable)source;
			return taskCallable.toString();
		}
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
