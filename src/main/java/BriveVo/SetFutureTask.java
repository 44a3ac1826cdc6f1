package BriveVo;

public final class SetFutureTask implements Runnable {
    public final ListenerHolder holder;
    public final SourceFuture future;

    public SetFutureTask(ListenerHolder paramHolder, SourceFuture paramFuture) {
        holder = paramHolder;
        future = paramFuture;
    }

    @Override
    public final void run() {
        // Acts only while the holder still points at this task; the compare-and-set lets just one
        // completion win.
        if (holder.value == this)
            if (AbstractFuture2.atomicHelper.compareAndSetValue(holder, this, ListenerHolder.resolveValue(future)))
                ListenerHolder.complete(holder);
    }
}
