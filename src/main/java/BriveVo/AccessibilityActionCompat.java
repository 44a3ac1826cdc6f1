/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, an
 * optional ViewPredicate and an optional argument class. The static initializer creates one
 * instance per standard action id and keeps twelve of them in public constants; for actions the
 * running SDK lacks, the action is built from its id instead. When no platform action object is
 * given, the constructor builds one from the id and label, so the wrapped action is never null.
 * Equality and hashing look only at the wrapped action, and toString names the action through
 * AccessibilityActionNames, falling back to its label.
 */
package BriveVo;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * Null for every instance made in the static block, since the two short constructors and all
     * direct calls there pass null.
     */
    public final ViewPredicate validator;
    /**
     * Typed Object, but it holds either what the caller supplied or a new AccessibilityAction;
     * getId2 and toString cast it to AccessibilityAction.
     */
    public final Object action;
    /**
     * The id as given to the constructor; toString looks names up by this value, while getId2
     * reads the id from the wrapped action.
     */
    public final int actionId;
    /**
     * Class describing the arguments the action expects, e.g. MovementGranularityArgs or
     * ProgressArgs; null when it takes none.
     */
    public final Class viewClass;
    public static final AccessibilityActionCompat ACTION_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SET_PROGRESS;
    public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;

    static {
        // Legacy ids are single bits doubling from 1 up to 2097152 (2 to the 21st); with a null
        // action the constructor creates the AccessibilityAction from the id.
        ACTION_FOCUS = new AccessibilityActionCompat(1, null);
        ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(2, null);
        new AccessibilityActionCompat(4, null);
        new AccessibilityActionCompat(8, null);
        ACTION_CLICK = new AccessibilityActionCompat(16, null);
        new AccessibilityActionCompat(32, null);
        new AccessibilityActionCompat(64, null);
        new AccessibilityActionCompat(128, null);
        // The (Class, int) constructor takes the argument class first and the id second, the
        // reverse of the five-argument order.
        new AccessibilityActionCompat(MovementGranularityArgs.class, 256);
        new AccessibilityActionCompat(MovementGranularityArgs.class, 512);
        new AccessibilityActionCompat(HtmlElementArgs.class, 1024);
        new AccessibilityActionCompat(HtmlElementArgs.class, 2048);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, null);
        new AccessibilityActionCompat(16384, null);
        new AccessibilityActionCompat(32768, null);
        new AccessibilityActionCompat(65536, null);
        new AccessibilityActionCompat(SelectionArgs.class, 131072);
        ACTION_EXPAND = new AccessibilityActionCompat(262144, null);
        new AccessibilityActionCompat(524288, null);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576, null);
        new AccessibilityActionCompat(SetTextArgs.class, 2097152);
        // From here the framework's own action constants are passed in, with ids taken from
        // android.R.id.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArgs.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        ACTION_SET_PROGRESS = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, ProgressArgs.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArgs.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null, null);
        // Newer platform actions are only passed on when the running SDK provides them.
        int sdkInt = Build.VERSION.SDK_INT;
        // On SDK 29 the ternary gives null, so the constructor falls back to new
        // AccessibilityAction(android.R.id.accessibilityActionPressAndHold, null); on 30 and above
        // the framework constant is used.
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(sdkInt >= 34 ? AccessibilityApi34.scrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
        int sdkVersion = BuildVersionHelper.sdkVersion;
        // Because the outer test already requires sdkInt of at least 36, the inner test is false
        // and SDK_INT_FULL is what gets compared with 3600001; below either threshold the action
        // is built from id 16908383.
        new AccessibilityActionCompat(sdkInt >= 36 && (sdkInt < 36 ? sdkInt * 100000 : Build.VERSION.SDK_INT_FULL) >= 3600001 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION : null, 16908383, null, null, null);
    }

    public AccessibilityActionCompat(int i, String str) {
        this(null, i, str, null, null);
    }

    public AccessibilityActionCompat(Class cls, int i) {
        this(null, i, null, null, cls);
    }

    /**
     * Main constructor; the other two delegate here, passing null for the action, predicate and
     * whichever of label or class they lack.
     */
    public AccessibilityActionCompat(Object accessibilityAction, int i, CharSequence label, ViewPredicate predicate, Class cls) {
        this.actionId = i;
        this.validator = predicate;
        // A null action is replaced by one built from the id and label, which keeps action
        // non-null for the casts in getId2 and toString.
        if (accessibilityAction == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, label);
        } else {
            this.action = accessibilityAction;
        }
        this.viewClass = cls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof AccessibilityActionCompat)) {
            Object obj2 = ((AccessibilityActionCompat) obj).action;
            Object obj3 = this.action;
            if (obj3 == null) {
                if (obj2 != null) {
                    return false;
                }
                return true;
            }
            // Only the wrapped actions are compared, so instances differing just in validator,
            // actionId or viewClass still count as equal.
            if (!obj3.equals(obj2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, keeping the two consistent; a null action
        // hashes to 0.
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    public final int getId2() {
        // For framework constants this id comes from the platform object itself rather than from
        // actionId.
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    @Override
    public final String toString() {
        String name = AccessibilityActionNames.nameOf(this.actionId);
        // If nameOf returns "ACTION_UNKNOWN" and the action carries a label such as "Share", the
        // result becomes "AccessibilityActionCompat: Share"; with no label the unknown name stays.
        if (name.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel().toString();
        }
        return "AccessibilityActionCompat: " + name;
    }
}
