// Helper, not a stand-in: the project's inlined copy of ConstraintSet.load(Context, XmlPullParser)
// (BriveVo.TaggedHelper.parseConstraintSet) needs the set's private constraint map and entry builder
// (reached by reflection) and the package-private view id and attribute readers of its parts; this
// class sits in that package only to reach them.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class ConstraintSetAccess {
    @SuppressWarnings("unchecked")
    public static HashMap<Integer, ConstraintSet.Constraint> constraints(ConstraintSet set) {
        try {
            Field field = ConstraintSet.class.getDeclaredField("mConstraints");
            field.setAccessible(true);
            return (HashMap<Integer, ConstraintSet.Constraint>) field.get(set);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Constraint, Guideline, Barrier (override = false) or ConstraintOverride (true) entry. */
    public static ConstraintSet.Constraint createEntry(ConstraintSet set, Context context, AttributeSet attrs, boolean override) {
        try {
            Method method = ConstraintSet.class.getDeclaredMethod("fillFromAttributeList", Context.class, AttributeSet.class, boolean.class);
            method.setAccessible(true);
            return (ConstraintSet.Constraint) method.invoke(set, context, attrs, override);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int key(ConstraintSet.Constraint entry) {
        return entry.mViewId;
    }

    public static void load(ConstraintSet.Layout part, Context context, AttributeSet attrs) {
        part.fillFromAttributeList(context, attrs);
    }

    public static void load(ConstraintSet.Motion part, Context context, AttributeSet attrs) {
        part.fillFromAttributeList(context, attrs);
    }

    public static void load(ConstraintSet.PropertySet part, Context context, AttributeSet attrs) {
        part.fillFromAttributeList(context, attrs);
    }

    public static void load(ConstraintSet.Transform part, Context context, AttributeSet attrs) {
        part.fillFromAttributeList(context, attrs);
    }
}
