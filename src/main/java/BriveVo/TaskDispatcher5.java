/*
 * Runs one of three jobs for a TaskOwner, chosen by mode. Mode 0 flushes the owner. Mode 1 sets
 * up, on the owner's FontProviderState, a one-time listener and a single pending request. Any
 * other mode sends the owner's current request and attaches a check that can flush the owner again
 * through ChainedFunction2 kind 0. Mode 1 re-checks each shared field under its lock, so of
 * several runs that get there at once, only one registers the listener or creates the request.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.measurement.zzmk;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskDispatcher5 implements Runnable {
    public final int mode;
    public final TaskOwner owner;

    public TaskDispatcher5(TaskOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskOwner owner = this.owner;
        switch (this.mode) {
            case 0:
                owner.flush();
                break;
            case 1:
                FontProviderState state = owner.holder.state;
                boolean forceRefresh = owner.forceRefresh;
                SingletonHolder listener = SingletonHolder.INSTANCE;
                // Nothing is set up unless a cached value exists or a refresh is forced.
                CachedFont cached = (CachedFont) state.schedulerSupplier.get();
                if (cached != null || forceRefresh) {
                    // Register the listener only once, guarded by bit 0x40.
                    if ((state.generation & 0x40) == 0) {
                        CopyOnWriteArrayList callbacks = state.callbacks;
                        synchronized (callbacks) {
                            int generation = state.generation;
                            if ((generation & 0x40) == 0) {
                                callbacks.add(listener);
                                state.generation = generation | 0x40;
                            }
                        }
                    }
                    // Once set, pendingRequest is reused, so later runs create no new request.
                    if (state.pendingRequest == null) {
                        Object lock = state.lock;
                        synchronized (lock) {
                            if (state.pendingRequest == null) {
                                // When nothing is cached and the refresh is forced,
                                // NoOpListener.INSTANCE is passed in place of the cached value.
                                CachedFont cached2 = cached != null ? cached : NoOpListener.INSTANCE;
                                Context context = state.context;
                                ErrorCallback task;
                                // While the user is still locked, the work is queued through
                                // runWhenUnlocked and routed through FutureChains.catching with a
                                // StateMapper; once unlocked, the task is created directly from a
                                // ServiceBinding.
                                if (!AppUtils6.isUserUnlocked(context)) {
                                    CallbackRunnable callback = CallbackRunnable.INSTANCE;
                                    ExecutorSupplier executorSupplier = state.executorSupplier;
                                    Executor executor = (Executor) executorSupplier.get();
                                    task = FutureChains.catching(AppUtils6.runWhenUnlocked(context,
                                            Executors.callable(callback, null), executor),
                                            new StateMapper(state, cached2), (Executor) executorSupplier.get());
                                    state.pendingRequest = task;
                                } else {
                                    TaskWrapper registry = (TaskWrapper) state.timeSupplier.get();
                                    ServiceBinding binding = new ServiceBinding(state, cached2);
                                    task = registry.create(binding);
                                    state.pendingRequest = task;
                                }
                                // Either way, the same DelayedRunnable is added as a listener on
                                // the new task, using the state's executor.
                                DelayedRunnable runnable = new DelayedRunnable(25, task);
                                task.addListener(runnable, (Executor) state.executorSupplier.get());
                            }
                        }
                    }
                } else {
                    // No cached value and no forced refresh: this run does nothing.
                    VoidResult voidResult = VoidResult.INSTANCE;
                }
                break;
            default:
                SheetContainer pair = owner.currentRequest();
                String label = (String) pair.label;
                TaskState taskState = owner.holder;
                ExecutorSupplier clientSupplier = taskState.clientSupplier;
                RemoteFlags usage = taskState.registry.flags();
                boolean allowed = usage.allowed;
                boolean batched = usage.batched;
                ChainableFuture flush;
                // The batched flag chooses between a configuration API call built from an event
                // and a plain submit of the label.
                if (batched) {
                    int unused = ZERO_CODE.code;
                    // Batched sending needs a non-empty label or the allowed flag; an empty label
                    // with allowed false sends nothing and skips the result check below.
                    if (label != null && !label.isEmpty() || allowed) {
                        MessageBuilder batch = EventBuilder.newBuilder();
                        // The current request's range min and max become the event's start and
                        // end.
                        RangeMessage range = (RangeMessage) pair.range;
                        int min = range.min;
                        MessageBuilder rangeBuilder = RangeMessageBuilder.newBuilder();
                        rangeBuilder.ensureMutable();
                        ((RangeMessageBuilder) rangeBuilder.message).setStart(min);
                        int max = range.max;
                        rangeBuilder.ensureMutable();
                        ((RangeMessageBuilder) rangeBuilder.message).setEnd(max);
                        RangeMessageBuilder rangeMessage = (RangeMessageBuilder) rangeBuilder.build();
                        batch.ensureMutable();
                        ((EventBuilder) batch.message).setRange(rangeMessage);
                        if (label != null && !label.isEmpty()) {
                            batch.ensureMutable();
                            ((EventBuilder) batch.message).setToken(label);
                        }
                        // The session id is added only when the flags allow it; the token is added
                        // only for a non-empty label.
                        if (allowed) {
                            String sessionId = owner.sessionId;
                            batch.ensureMutable();
                            ((EventBuilder) batch.message).setSession(sessionId);
                        }
                        TaskWrapper wrapper = (TaskWrapper) clientSupplier.get();
                        EventBuilder event = (EventBuilder) batch.build();
                        GmsApiClient client = wrapper.client;
                        SheetSettleTask apiCall = SheetSettleTask.newIdle();
                        apiCall.task = new HandlerHolder2(24, event);
                        apiCall.target = new Feature[] { CommonUtils3.commitToConfigurationV2Api };
                        apiCall.running = false;
                        // The API result is continued on the direct executor with a LogEvent
                        // before it is wrapped as the flush future.
                        flush = TaskWrapper.wrap(client.invoke(0, apiCall.execute())
                                .continueWith(DirectExecutor.INSTANCE, new LogEvent(client, 9, event)));
                    } else {
                        VoidResult voidResult2 = VoidResult.INSTANCE;
                        break;
                    }
                } else {
                    int unused2 = ZERO_CODE.code;
                    // Without batching, only a non-empty label is submitted; otherwise the break
                    // skips the result check.
                    if (label != null && !label.isEmpty()) {
                        TaskWrapper wrapper2 = (TaskWrapper) clientSupplier.get();
                        flush = TaskWrapper.wrap(wrapper2.client.submit(label));
                    } else {
                        VoidResult voidResult3 = VoidResult.INSTANCE;
                        break;
                    }
                }
                // Reached only when something was sent; the WrappedFuture pairs the flush with
                // zzmk.class and the kind-0 transformer, which reads a code from a zzmk and may
                // flush the owner again.
                ChainedFunction2 callback = new ChainedFunction2(0, owner);
                RunnableExecutor base = taskState.executor();
                int types = FutureConstants.LISTENER_MODE;
                WrappedFuture future = new WrappedFuture(flush, zzmk.class, callback);
                Executor executor = FutureHelper.rejectionPropagating(base, future);
                flush.addListener(future, executor);
                break;
        }
    }
}
