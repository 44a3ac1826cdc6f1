/*
 * Gives AppUtil's compare-and-set operations on an AsyncState's listeners, waiters and value
 * fields by locking on the AsyncState itself, so the test and the write are one step for every
 * caller that locks the same object. Matches use reference equality. The two Waiter setters write
 * directly with no lock.
 */
package BriveVo;

/** 以 synchronized 實作的欄位比較並替換（compare-and-set）操作 */
public final class AtomicFieldUpdater extends AppUtil
{

////region Override - AppUtil 原子操作
	/** listeners 等於 expect 時替換為 update */
	@Override
	public final boolean onEdgeCompare(final AsyncState instance, CompletionNode expect, CompletionNode update) 
	{
		synchronized (instance)
		{
			// A distinct but equal object counts as a mismatch: false is returned and the field is
			// left as is.
			if (instance.listeners == expect)
				instance.listeners = update;
			else
				return false;
		}
		return true;
	}

	/** waiters 等於 expect 時替換為 update */
	@Override
	public final boolean compareWaiters(final AsyncState instance, final Waiter expect, final Waiter update) 
	{
		synchronized (instance)
		{
			if (instance.waiters == expect)
				instance.waiters = update;
			else
				return false;
		}
		return true;
	}

	/** value 等於 expect 時替換為 update */
	@Override
	public final boolean onPreCapture(final AsyncState instance, Object expect, Object update) 
	{
		synchronized (instance)
		{
			if (instance.value == expect)
				instance.value = update;
			else
				return false;
		}
		return true;
	}

	@Override
	public final void onPositionSwapped(final Waiter target, final Waiter next) 
	{
		target.next = next;
	}

	@Override
	public final void onThreadBound(final Waiter target, final Thread thread) 
	{
		target.thread = thread;
	}
	////endregion
}
