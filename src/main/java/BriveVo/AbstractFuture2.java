/*
 * Keeps a future's state in three volatile fields (a value slot Illl, a listener stack lIII and a
 * stack of waiting threads lIIl) and does its compare-and-set updates through one AtomicHelper2
 * chosen when the class loads. Subclasses supply tryGetFailure, and removeWaiter sweeps waiters
 * whose thread has been cleared out of the stack.
 */
package BriveVo;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractFuture2 implements com.google.common.util.concurrent.ListenableFuture {
    // The names of these fields are looked up reflectively by UnsafeAtomicHelper.
    public volatile Object Illl;
    public volatile CompletionNode lIII;
    public volatile Waiter2 lIIl;

    public static final boolean generateCancellationCause;
    public static final AtomicHelper2 atomicHelper;
    public static final Object nullSentinel = new Object();
    public static final AtomicHelperLogger loggerHolder = new AtomicHelperLogger(AbstractFuture2.class, 1);

    static {
        // The property is read once; a SecurityException or any value other than "true" (ignoring
        // case) leaves it false.
        boolean generate_cancellation_cause = false;
        try {
            generate_cancellation_cause = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
        } catch(SecurityException ignored) {
        }
        generateCancellationCause = generate_cancellation_cause;
        // Pick the first atomic helper that can be created on this runtime.
        AtomicHelper2 helper;
        Throwable unsafeFailure = null;
        Throwable arfuFailure = null;
        String runtimeName = System.getProperty("java.runtime.name", "");
        // Non-Android runtimes use the VarHandle helper, or the lock-based one if its classes are
        // missing; Android tries Unsafe, then VarHandle, then locks, remembering each failure.
        if(runtimeName != null && !runtimeName.contains("Android")) {
            try {
                helper = new VarHandleAtomicHelper();
            } catch(NoClassDefFoundError error) {
                helper = new SynchronizedAtomicHelper();
            }
        } else {
            try {
                helper = new UnsafeAtomicHelper();
            } catch(Exception | Error error) {
                unsafeFailure = error;
                try {
                    helper = new VarHandleAtomicHelper();
                } catch(Exception | Error fallbackError) {
                    arfuFailure = fallbackError;
                    helper = new SynchronizedAtomicHelper();
                }
            }
        }
        atomicHelper = helper;
        // Both failures are logged only when Unsafe and VarHandle both failed; a lone Unsafe
        // failure is not logged because VarHandle then succeeded.
        if(arfuFailure != null) {
            AtomicHelperLogger logger = AbstractFuture2.loggerHolder;
            Logger logLogger = logger.getLogger();
            Level level = Level.SEVERE;
            logLogger.logp(level, "com.google.common.util.concurrent.AbstractFutureState", "<clinit>", "UnsafeAtomicHelper is broken!", unsafeFailure);
            logger.getLogger().logp(level, "com.google.common.util.concurrent.AbstractFutureState", "<clinit>", "AtomicReferenceFieldUpdaterAtomicHelper is broken!", arfuFailure);
        }
    }

    public abstract Throwable tryGetFailure();

    // Unlinks the given waiter and any other waiters whose thread was cleared.
    public final void removeWaiter(Waiter2 node) {
        // Clearing the thread first marks this node as dead, so the sweep below unlinks it along
        // with any other node whose thread is null.
        node.l = null;
        Waiter2 head;
        label_21:
        do {
            head = this.lIIl;
            // The tombstone means exchangeWaiters has already swapped the stack out, so there is
            // nothing left to unlink.
            if(head == Waiter2.TOMBSTONE) {
                return;
            }
            Waiter2 pred = null;
            Waiter2 p = head;
            do {
                if(p == null) {
                    break;
                }
                Waiter2 next = p.II;
                if(p.l != null) {
                    pred = p;
                }
                else if(pred != null) {
                    pred.II = next;
                    // An unlink done through a predecessor that has itself just been cleared may
                    // not stick, so the scan restarts from the head.
                    if(pred.l == null) {
                        continue label_21;
                    }
                }
                else if(!AbstractFuture2.atomicHelper.casWaiters(this, p, next)) {
                    continue label_21;
                }
                p = next;
            }
            while(true);
            break;
        }
        while(true);
    }
}
