/*
 * A single-value enum whose CANCELLED constant is a terminal marker placed in AtomicReference
 * slots that hold ScheduledTask values. Its static helpers fill a slot only once, refuse a second
 * filling, and swap the marker in so that the previous occupant is cancelled. The no-op cancel and
 * tick let the marker be stored and called like any other task.
 */
package BriveVo;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import java.util.concurrent.atomic.AtomicReference;

public enum CancelledSubscription implements ScheduledTask
{
    CANCELLED;

    CancelledSubscription()
    {
    }


    @Override
    public void cancel()
    {
    }

    @Override
    public void tick(long n)
    {
    }

    public static boolean setOnce(AtomicReference atomicReference, ScheduledTask subscription)
    {
        // Loops again only when compareAndSet fails and the slot then reads null. On an occupied
        // slot the new task is cancelled and false is returned, and RxJavaPlugins gets a protocol
        // error only when the occupant is not CANCELLED.
        while (true)
        {
            if (!atomicReference.compareAndSet(null, subscription))
            {
                if (atomicReference.get() != null)
                {
                    subscription.cancel();
                    if (atomicReference.get() != CANCELLED)
                    {
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new ProtocolViolationException("Subscription already set!"));
                        break;
                    }
                    break;
            
                }
        
            } else return true;
        }
        return false;
    }

    /**
     * Returns true only when the first argument is null. Otherwise the second task is cancelled, a
     * protocol error is reported, and false is returned.
     */
    public static boolean validate(ScheduledTask subscription, ScheduledTask subscription2)
    {
        if (subscription != null)
        {
            subscription2.cancel();
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new ProtocolViolationException("Subscription already set!"));
            return false;
        }
        return true;
    }

    public static void dispose(AtomicReference atomicReference)
    {
        ScheduledTask andSet;
        if (atomicReference.get() != CANCELLED)
        {
            // getAndSet gives the previous task to exactly one caller, so it is cancelled once;
            // later calls see CANCELLED and do nothing.
            andSet = (ScheduledTask) atomicReference.getAndSet(CANCELLED);
            if (andSet != CANCELLED)
            {
                if (andSet != null)
                {
                    andSet.cancel();
                }
            }
        }
    }
}
