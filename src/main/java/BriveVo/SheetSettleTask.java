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
                // If the view is gone, the new state is dropped.
                if (weakReference == null || weakReference.get() == null) {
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
     * The behaviour's weak reference to its sheet view. Material keeps viewRef out of its public
     * API, so it is read reflectively; null when it can't be read.
     */
    static Reference viewRefOf(Class behaviorClass, Object behavior) {
        try {
            java.lang.reflect.Field field = behaviorClass.getDeclaredField("viewRef");
            field.setAccessible(true);
            return (Reference) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public SheetSettleTask execute() {
        // task must be a RemoteCall, and target must be a Feature[] here, or the casts fail.
        com.google.android.gms.common.internal.Preconditions.checkArgument((((com.google.android.gms.common.api.internal.RemoteCall) this.task) != null), "execute parameter required");
        return new SheetSettleTask(this, (Feature[]) this.target, this.running, this.state);
    }
}
