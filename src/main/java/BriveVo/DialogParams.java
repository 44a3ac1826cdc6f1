/*
 * Holds the settings for building a dialog as public mutable fields that callers fill in before
 * the dialog is built. The constructor fixes the themed context, gets a layout inflater from that
 * same context and turns cancelability on. Every other field keeps its Java default (null, false
 * or 0), except the selection index, which starts at -1.
 */
package BriveVo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class DialogParams {
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public Drawable icon;
    public CharSequence message;
    public CharSequence[] items;
    public ListAdapter adapter;
    public View headerView;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;
    public boolean[] checkedItems;
    public DialogInterface.OnCancelListener cancelListener;
    public boolean cancelable;
    public boolean isCheckable;
    public boolean isMultiChoice;
    /**
     * Starts at -1 rather than 0, a value outside any zero-based item position.
     */
    public int selectedIndex = -1;
    public DialogInterface.OnKeyListener keyListener;
    public View customView;
    public String key;
    public android.database.Cursor dataSource;

    public DialogParams(ContextThemeWrapper context) {
        this.context = context;
        this.cancelable = true;
        // The inflater is requested from the themed wrapper itself, so views it inflates use that
        // wrapper's theme.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
