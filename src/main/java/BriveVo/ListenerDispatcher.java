/*
 * Delivers queued events to a set of registered listeners on one owning thread, keeping their
 * order even when delivery triggers more events. addDeferred takes a snapshot of the current
 * listeners into a queued runnable, and drain moves the queued runnables into pending and runs
 * them. When a result listener and a looper are supplied, drain also puts message 1 at the front
 * of the handler queue, so handleMessage can report each listener's collected flags. unregister
 * and release mark holders as dropped and report any unreported flags. register may be called from
 * any thread and adds nothing after release.
 */
package BriveVo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher {
    public final boolean checkThread;
    public final ArrayDeque deferred;
    public final CopyOnWriteArraySet listeners;
    public final Object lock;
    public final MessagePool messagePool;
    public final ArrayDeque pending;
    public boolean released;
    public final ResultListener3 resultListener;
    public final Thread thread;

    public ListenerDispatcher(Thread thread) {
        // Without a looper, handler factory or result listener, messagePool stays null and drain
        // posts no message.
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    public ListenerDispatcher(CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, Thread thread, HandlerFactory handlerFactory, ResultListener3 resultListener3, boolean z) {
        this.thread = thread;
        this.listeners = copyOnWriteArraySet;
        this.resultListener = resultListener3;
        this.lock = new Object();
        this.pending = new ArrayDeque();
        this.deferred = new ArrayDeque();
        MessagePool messagePool = null;
        // The pool is built only when all three are present. drain uses messagePool whenever
        // resultListener is set.
        if (!(looper == null || handlerFactory == null || resultListener3 == null)) {
            messagePool = handlerFactory.createHandler(looper, this::handleMessage);
        }
        this.messagePool = messagePool;
        this.checkThread = z;
    }

    public final void addDeferred(int i, Callback2 callback2) {
        if (this.checkThread) {
            Preconditions.checkState(Thread.currentThread() == this.thread);
        }
        // A copy of the set, so listeners registered after this call do not receive this event.
        CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet(this.listeners);
        DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(copyOnWriteArraySet, i, callback2, 5, false);
        this.deferred.add(dispatchRunnable2);
    }

    public final void drain() {
        if (this.checkThread) {
            Preconditions.checkState(Thread.currentThread() == this.thread);
        }
        ArrayDeque arrayDeque = this.deferred;
        if (!arrayDeque.isEmpty()) {
            if (this.resultListener != null) {
                MessagePool messagePool = this.messagePool;
                messagePool.getClass();
                Handler handler = messagePool.handler;
                // At most one message 1 waits at a time. Sending it to the front of the queue
                // makes it run before other queued messages.
                if (!handler.hasMessages(1)) {
                    PooledMessage obtain = MessagePool.obtain();
                    Message obtainMessage = handler.obtainMessage(1);
                    obtain.message = obtainMessage;
                    obtainMessage.getClass();
                    handler.sendMessageAtFrontOfQueue(obtainMessage);
                    obtain.message = null;
                    MessagePool.recycle(obtain);
                }
            }
            ArrayDeque arrayDeque2 = this.pending;
            // Checked before the add. It is false only while an outer drain is still running
            // runnables.
            boolean isEmpty = arrayDeque2.isEmpty();
            arrayDeque2.addAll(arrayDeque);
            arrayDeque.clear();
            // Only the outermost call runs the queue, so nested calls keep the order
            if (isEmpty) {
                while (!arrayDeque2.isEmpty()) {
                    ((Runnable) arrayDeque2.peekFirst()).run();
                    arrayDeque2.removeFirst();
                }
            }
        }
    }

    /**
     * Message 1 (queued by drain): each live listener that got events since the last message is
     * told the iteration finished, with the flags it collected. Stops early once another message 1
     * is queued, which will finish the rest.
     */
    public final boolean handleMessage(Message message) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ValueHolder2 valueHolder2 = (ValueHolder2) it.next();
            if (!valueHolder2.flagB && valueHolder2.flagA) {
                FlagSetBuilder flags = valueHolder2.cache;
                valueHolder2.cache = new FlagSetBuilder();
                valueHolder2.flagA = false;
                this.resultListener.onResult(valueHolder2.key, flags.getValue());
            }
            if (this.messagePool.handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }

    public final void release() {
        if (this.checkThread) {
            Preconditions.checkState(Thread.currentThread() == this.thread);
        }
        synchronized (this.lock) {
            // Set under the lock, so a concurrent register sees the flag and adds nothing
            // afterwards.
            this.released = true;
        }
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ValueHolder2 valueHolder2 = (ValueHolder2) it.next();
            ResultListener3 resultListener3 = this.resultListener;
            // Marks the holder so handleMessage skips holders that are being dropped.
            valueHolder2.flagB = true;
            if (resultListener3 != null && valueHolder2.flagA) {
                valueHolder2.flagA = false;
                resultListener3.onResult(valueHolder2.key, valueHolder2.cache.getValue());
            }
        }
        // With the set cleared, later addDeferred calls take a snapshot of an empty set.
        copyOnWriteArraySet.clear();
    }

    public final void register(Object obj) {
        synchronized (this.lock) {
            if (!this.released) {
                this.listeners.add(new ValueHolder2(obj));
            }
        }
    }

    public final void unregister(Object obj) {
        if (this.checkThread) {
            Preconditions.checkState(Thread.currentThread() == this.thread);
        }
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ValueHolder2 valueHolder2 = (ValueHolder2) it.next();
            // Every holder whose key equals obj is reported and removed. Removing while iterating
            // works because the copy-on-write iterator walks a snapshot.
            if (valueHolder2.key.equals(obj)) {
                valueHolder2.flagB = true;
                ResultListener3 resultListener3 = this.resultListener;
                if (resultListener3 != null && valueHolder2.flagA) {
                    valueHolder2.flagA = false;
                    resultListener3.onResult(valueHolder2.key, valueHolder2.cache.getValue());
                }
                copyOnWriteArraySet.remove(valueHolder2);
            }
        }
    }
}
