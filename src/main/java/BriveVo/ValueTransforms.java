package BriveVo;

import androidx.lifecycle.LifecycleOwner;

/**
 * Transformations of the project's observable holders (BooleanHolder), as androidx.lifecycle's
 * Transformations does for LiveData.
 */
public final class ValueTransforms {
    private ValueTransforms() {
    }

    /**
     * A holder that follows another holder chosen per value of source: each new source value is
     * mapped by fn to a BooleanHolder, and the result then repeats that holder's values (the
     * previous one is no longer followed). Everything is observed while owner is started.
     */
    public static BooleanHolder switchMap(LifecycleOwner owner, BooleanHolder source, ValueTransformer fn) {
        final BooleanHolder result = new BooleanHolder();
        final BooleanHolder[] followed = {null};
        final EventCallback forward = result::setValue;
        source.observe(owner, value -> {
            BooleanHolder next = (BooleanHolder) fn.transform(value);
            if (next == followed[0]) return;
            if (followed[0] != null) followed[0].removeObserver(forward);
            followed[0] = next;
            if (next != null) next.observe(owner, forward);
        });
        return result;
    }
}
