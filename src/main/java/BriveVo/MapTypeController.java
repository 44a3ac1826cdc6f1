package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.HashMap;

/**
 * The data-kind toggle group of a map screen and its loading/status views.
 */
public final class MapTypeController {
    public final BaseMapActivity activity;
    /** Told when the user picks another data kind. */
    public ShowDataListener listener;
    public MaterialButtonToggleGroup toggleGroup;
    /** Looked up by name ("loading_message") on first use; null when the layout has none. */
    public TextView messageView;
    /** Looked up by name ("progressBar") on first use; null when the layout has none. */
    public View progressView;
    /** Data kind definitions by the id of their button. */
    public final HashMap<Integer, DataTypeDefinition> kindsByButtonId = new HashMap<>();

    public MapTypeController(BaseMapActivity activity) {
        this.activity = activity;
    }

    /** The view with the given id name in the activity, or null. */
    public final View findView(String name) {
        return AppUtil.findViewByName(activity, name, View.class);
    }

    /**
     * Shows the progress view while loading, and message (when non-null) in the message view; a
     * null message hides the message view.
     */
    public final void showStatus(String message, boolean loading) {
        if (progressView == null) {
            progressView = findView("progressBar");
        }
        if (messageView == null) {
            View view = findView("loading_message");
            if (view instanceof TextView) {
                messageView = (TextView) view;
            }
        }
        if (progressView != null) {
            progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (messageView != null) {
            messageView.setText(message != null ? message : "");
            messageView.setVisibility(message != null ? View.VISIBLE : View.GONE);
        }
    }
}
