/*
 * Resolves a click handler by name the first time the view is clicked, searching the view's
 * context and then each base context beneath it for a public method that takes one View. The found
 * Method and the context that declares it are cached in fields, so later clicks skip the search
 * and call the same handler on that context with the clicked view.
 */
package BriveVo;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AttributeClickListener implements View.OnClickListener {
    /**
     * Null until the first successful lookup; it is set together with hostContext and then reused
     * on every later click.
     */
    public Method clickMethod;
    public Context hostContext;
    public final String methodName;
    public final View view;

    public AttributeClickListener(View view, String methodName) {
        this.view = view;
        this.methodName = methodName;
    }

    @Override
    public final void onClick(View view) {
        Method method = this.clickMethod;
        if (method == null) {
            View ownerView = this.view;
            Context context = ownerView.getContext();
            // Walk up the context chain until a context declares the handler method
            while (true) {
                String str = this.methodName;
                // Reached when the chain runs out without a match. The message names the view's id
                // resource only when the id is not -1, so a view with no id gets no id part.
                if (context == null) {
                    int id = ownerView.getId();
                    String str2 = id == -1 ? "" : " with id '" + ownerView.getContext().getResources().getResourceEntryName(id) + "'";
                    throw new IllegalStateException(new StringBuilder("Could not find method ").append(str).append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(ownerView.getClass()).append(str2).toString());
                }
                try {
                    // A restricted context is not searched, but its base context still is.
                    if (!context.isRestricted()) {
                        // getMethod sees only public methods, including inherited ones. A miss
                        // throws NoSuchMethodException, which is caught so the loop moves on to
                        // the next context.
                        method = context.getClass().getMethod(str, new Class[]{View.class});
                        if (method != null) {
                            this.clickMethod = method;
                            this.hostContext = context;
                            break;
                        }
                    }
                } catch (NoSuchMethodException unused) {
                }
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    context = null;
                }
            }
        }
        // A failure inside the handler is rethrown as IllegalStateException with the cause.
        try {
            method.invoke(this.hostContext, new Object[]{view});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Could not execute method for android:onClick", e);
        }
    }
}
