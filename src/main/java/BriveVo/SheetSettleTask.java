package BriveVo;

import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * One class serves several roles, chosen by mode. Mode 0 is a bottom sheet, 1 a side sheet, 2 a
 * tagged holder, 3 idle, and 4 is built by execute().
 */
public final class SheetSettleTask {
    public final int mode;
    public Object target;
    public boolean running;
    public Object task;
    public int state;

    public SheetSettleTask() {
        this.mode = 3;
    }

    public SheetSettleTask(TaggedHolder taggedHolder, boolean z) {
        this.mode = 2;
        DefaultHandler obj = DefaultHandler.INSTANCE;
        this.target = taggedHolder;
        this.running = z;
        this.task = obj;
        // Starts at Integer.MAX_VALUE in this mode.
        this.state = Integer.MAX_VALUE;
    }

    public SheetSettleTask(SideSheetBehavior sideSheetBehavior) {
        this.mode = 1;
        this.target = sideSheetBehavior;
        this.task = new TaskRunnable3(12, this);
    }

    public SheetSettleTask(BottomSheetBehavior bottomSheetBehavior) {
        this.mode = 0;
        this.target = bottomSheetBehavior;
        this.task = new DispatchRunnable4(6, this);
    }

    public SheetSettleTask(SheetSettleTask sheetSettleTask, Feature[] featureArr, boolean z, int i) {
        this.mode = 4;
        this.target = sheetSettleTask;
        this.task = featureArr;
        // running can only be true when a feature array is given.
        this.running = featureArr != null && z;
        this.state = i;
    }

    public static SheetSettleTask newIdle() {
        SheetSettleTask sheetSettleTask = new SheetSettleTask();
        sheetSettleTask.running = true;
        sheetSettleTask.state = 0;
        return sheetSettleTask;
    }

    /**
     * Only modes 0 and 1 may call this. Any other mode falls into the side-sheet branch and fails
     * the cast.
     */
    public void onStateChange(int i) {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                Reference weakReference = viewRefOf(BottomSheetBehavior.class, bottomSheetBehavior);
                // Without a known sheet view the state goes to material's public setState, which
                // settles the sheet on its own view (and keeps it for when the view is laid out).
                if (weakReference == null || weakReference.get() == null) {
                    bottomSheetBehavior.setState(i);
                    return;
                }
                this.state = i;
                // While a settle runnable is already posted, repeated calls only update state.
                if (this.running) {
                    return;
                }
                ((View) viewRefOf(BottomSheetBehavior.class, bottomSheetBehavior).get()).postOnAnimation((DispatchRunnable4) this.task);
                this.running = true;
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                Reference weakReference2 = viewRefOf(SideSheetBehavior.class, sideSheetBehavior);
                if (weakReference2 == null || weakReference2.get() == null) {
                    sideSheetBehavior.setState(i);
                    return;
                }
                this.state = i;
                if (this.running) {
                    return;
                }
                ((View) viewRefOf(SideSheetBehavior.class, sideSheetBehavior).get()).postOnAnimation((TaskRunnable3) this.task);
                this.running = true;
                return;
        }
    }

    /**
     * The sheet view this tracker settles, when its owner gave it one (a weak reference, so the
     * tracker never keeps the view alive). Material keeps its own viewRef private.
     */
    public Reference viewRef;

    /**
     * The weak reference to the sheet view of the behaviour this tracker serves: the one its owner
     * set in viewRef; null when none was given (onStateChange then uses the public setState).
     */
    Reference viewRefOf(Class behaviorClass, Object behavior) {
        // behaviorClass/behavior name the sheet; the reference itself is the one the owner set.
        return behavior == this.target ? this.viewRef : null;
    }

    public SheetSettleTask execute() {
        // task must be a RemoteCall, and target must be a Feature[] here, or the casts fail.
        com.google.android.gms.common.internal.Preconditions.checkArgument((((com.google.android.gms.common.api.internal.RemoteCall) this.task) != null), "execute parameter required");
        return new SheetSettleTask(this, (Feature[]) this.target, this.running, this.state);
    }
}
