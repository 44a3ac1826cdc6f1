/*
 * Packs one deferred action into a Runnable so it can be posted and run later. Each constructor
 * stores a kind, which picks the branch in run, plus two untyped objects and an int whose meaning
 * depends on that kind. The kinds set a typeface or a bottom sheet state, deliver activity results
 * through an ActivityResultRegistry, forward a tab event, notify a set of holders, or hand a
 * result to an ad result handler. The casts in run must match what was stored, or run throws
 * ClassCastException.
 */
package BriveVo;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Branch selector for run: 0 to 5 each have a case, and any other value takes the default
     * ad-result branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;
    /**
     * Its role depends on kind: typeface style, sheet state, request code, event code, a value
     * added to holder caches, or a result code.
     */
    public final int code;

    /**
     * The trailing boolean is not stored and has no effect on run.
     */
    public DispatchRunnable2(Object payload, int code, Object target, int kind, boolean unusedFlag) {
        this.kind = kind;
        this.payload = payload;
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        CopyOnWriteArraySet iterator;
        Iterator iteratorhelper;
        Intent INTENT_SENDER_REQUEST;
        switch (this.kind) {
            case 0: {
                TextView view = (TextView) this.payload;
                Typeface typeface = (Typeface) this.target;
                // The copied helper read its font cache loader here; nothing in this build needs it.
                Object cacheloaderbase = null;
                final String oldSettings = view.getFontVariationSettings();
                // A null or empty settings string is left alone, so such a view only gets
                // setTypeface.
                final boolean flag = !TextUtils.isEmpty(oldSettings);
                // Clear the variation settings while the typeface changes, then restore them.
                if (flag) {
                    view.setFontVariationSettings(null);
                }
                view.setTypeface(typeface, this.code);
                if (flag) {
                    view.setFontVariationSettings(oldSettings);
                }
                break;
            }
            case 1: {
                BottomSheetBehavior bottomsheetbehavior = (BottomSheetBehavior) this.target;
                View sheet = (View) this.payload;
                int bottom = this.code;
                int n = BottomSheetBehavior.STATE_SETTLING;
                // startSettling is private; setState settles the laid-out sheet to the same state.
                bottomsheetbehavior.setState(bottom);
                break;
            }
            case 2: {
                ActivityResultRegistry registry = (ActivityResultRegistry) this.target;
                Object resultValue = ((ActivityResultContract.SynchronousResult) this.payload).getValue();
                // The registry drops a request code with no mapped key. It calls the callback only
                // while the key is still marked launched, and keeps the result until a callback
                // is registered when there is none yet.
                registry.dispatchResult(this.code, resultValue);
                break;
            }
            case 3: {
                ActivityResultRegistry registry2 = (ActivityResultRegistry) this.target;
                INTENT_SENDER_REQUEST = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                // Result code 0 is Activity.RESULT_CANCELED, so the failed send reaches the
                // callback as a cancelled result whose Intent carries the SendIntentException
                // under the contract's extra.
                registry2.dispatchResult(this.code, 0, INTENT_SENDER_REQUEST.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
                break;
            }
            case 4: {
                ((TabCallback) this.target).callback.onEvent(this.code, (Bundle) this.payload);
                break;
            }
            case 5: {
                iterator = (CopyOnWriteArraySet) this.payload;
                // A CopyOnWriteArraySet iterator walks a snapshot taken here, so callbacks that
                // add or remove holders do not disturb this loop.
                iteratorhelper = iterator.iterator();
                while (iteratorhelper.hasNext()) {
                    Callback2 callbackval = (Callback2) this.target;
                    ValueHolder2 holder = (ValueHolder2) iteratorhelper.next();
                    // Holders with flagB set are skipped; for the others, code 3 is added to each
                    // cache, while code -1 adds nothing and only sets flagA and calls back with
                    // the key.
                    if (!holder.flagB) {
                        if (this.code != -1) {
                            holder.cache.add(this.code);
                        }
                        holder.flagA = true;
                        callbackval.accept(holder.key);
                    }
                }
                break;
            }
            default: {
                ((AdResultHandler) this.payload).handleResult(this.code, (AdResult) this.target);
                break;
            }
        }
        return;
    }

    public DispatchRunnable2(BottomSheetBehavior bottomsheetbehavior, View sheet, int bottom) {
        this.kind = 1;
        this.target = bottomsheetbehavior;
        this.payload = sheet;
        this.code = bottom;
    }

    /**
     * Argument order differs from the five-argument constructor: the int comes first, the second
     * parameter is the kind, the third becomes target and the fourth payload.
     */
    public DispatchRunnable2(int code, int elementCount, Object elementSize, Object outerPtr) {
        this.kind = elementCount;
        this.target = elementSize;
        this.code = code;
        this.payload = outerPtr;
    }

    public DispatchRunnable2(TextView view, Typeface typeface, int style) {
        this.kind = 0;
        this.payload = view;
        this.target = typeface;
        this.code = style;
    }
}
