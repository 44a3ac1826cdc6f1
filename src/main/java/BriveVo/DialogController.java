/*
 * Keeps the state of one AppCompat alert dialog: its texts, icon, views, list adapter and one
 * Message per button, plus the layout ids read from the theme's alertDialogStyle during
 * construction. setButton turns a button id and a listener into stored text and a message built by
 * the handler, which reaches the dialog only through a weak reference. The static helpers choose a
 * panel between two candidate views, inflating a ViewStub when needed, and search a view tree for
 * a text editor.
 */
package BriveVo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

/**
 * Holds the views, texts and button messages of one AlertDialog. Layout resource ids are read
 * once from the theme.
 */
public final class DialogController {
    public ListView listView;
    public Message negativeMessage;
    public Button button3;
    public View customView;
    public CharSequence neutralText;
    public Message neutralMessage;
    public NestedScrollView scrollView;
    public Drawable icon;
    public Button button1;
    public ImageView iconView;
    public TextView titleView;
    public CharSequence title;
    public CharSequence positiveText;
    public TextView messageView;
    public View customTitleView;
    public Message positiveMessage;
    public ListAdapter adapter;
    public CharSequence message;
    public Button button2;
    public CharSequence negativeText;
    public boolean viewSpacingSpecified = false;
    public int checkedItem = -1;
    public final DialogButtonListener buttonHandler = new DialogButtonListener(this);
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Window window;
    /**
     * The handler holds the dialog only through a WeakReference set in the constructor, so it does
     * not by itself keep the dialog reachable.
     */
    public final DialogRef handler;
    /**
     * Each layout id below is 0 when the theme leaves its attribute unset; showTitle defaults to
     * true.
     */
    public final int alertDialogLayout;
    public final int listLayout;
    public final int multiChoiceItemLayout;
    public final int singleChoiceItemLayout;
    public final int listItemLayout;
    public final boolean showTitle;

    public DialogController(Context context, androidx.appcompat.app.AlertDialog alertDialog2, Window window) {

        this.context = context;
        this.dialog = alertDialog2;
        this.window = window;
        DialogRef dialogRef = new DialogRef();
        dialogRef.dialog = new WeakReference<>(alertDialog2);
        this.handler = dialogRef;
        // Values come from the style named by the theme's alertDialogStyle attribute; no attribute
        // set and no default style resource are passed.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, StyleableIds.AlertDialog, PrimaryColorAttrs.alertDialogStyle, 0);
        this.alertDialogLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_android_layout, 0);
        obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_listLayout, 0);
        this.multiChoiceItemLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceItemLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_listItemLayout, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(StyleableIds.AlertDialog_showTitle, true);
        obtainStyledAttributes.getDimensionPixelSize(StyleableIds.AlertDialog_buttonIconDimen, 0);
        // Recycling must follow the last read, since the TypedArray may not be used afterwards.
        obtainStyledAttributes.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested before the
        // content is installed, so this has to run before the dialog is shown.
        alertDialog2.getDelegate().requestWindowFeature(1);
    }

    /**
     * Returns view2 when it is present, else view3, inflating a ViewStub and returning the
     * inflated view instead. When view2 wins, view3 is first removed from its parent so it is not
     * laid out next to the chosen panel. The result must be a ViewGroup or the cast throws
     * ClassCastException; two null views give null.
     */
    public static ViewGroup resolvePanel(View view2, View view3) {

        if (view2 == null) {
            if (view3 instanceof ViewStub) {
                ViewStub viewStub = (ViewStub) view3;
                view3 = viewStub.inflate();
            }
            return (ViewGroup) view3;
        }

        if (view3 != null) {
            ViewParent parent = view3.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view3);
            }
        }
        if (view2 instanceof ViewStub) {
            view2 = ((ViewStub) view2).inflate();
        }
        return (ViewGroup) view2;
    }

    /**
     * Depth-first search that returns true as soon as this view or any descendant reports
     * onCheckIsTextEditor. A plain View that is not an editor, or a ViewGroup with no children,
     * gives false; view2 must not be null.
     */
    public static boolean canTextInput(View view2) {

        if (view2.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view2 instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view2;
        // Children are visited from last to first: with three children, indices 2, 1 and 0 are
        // checked in that order.
        for (int childCount = viewGroup.getChildCount(); childCount > 0; childCount--) {

            if (canTextInput(viewGroup.getChildAt(childCount - 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * -1, -2 and -3 are DialogInterface's positive, negative and neutral buttons. A null listener
     * stores a null message. Any other id goes to Failures.illegalArgument, and nothing is
     * stored.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {

        Message message;
        if (onClickListener != null) {
            // The message carries the button id and the listener, and stays in its field until a
            // later call replaces it.
            message = handler.obtainMessage(i, onClickListener);
        } else {
            message = null;
        }
        // A second call for the same id replaces both text and message, and the text is stored
        // even when the message is null.
        if (i != -3) {
            if (i != -2) {
                if (i == -1) {
                    this.positiveText = charSequence;
                    this.positiveMessage = message;
                    return;
                } else {
                    Failures.illegalArgument("Button does not exist");
                    return;
                }
            }
            this.negativeText = charSequence;
            this.negativeMessage = message;
            return;
        }
        this.neutralText = charSequence;
        this.neutralMessage = message;
    }
}
