package BriveVo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The older main screen's leave dialog: its content (dialogView, e.g. a native ad) with a button
 * that closes the app and one that stays.
 */
public final class ExitDialog extends DialogFragment {
    public View dialogView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("要離開了嗎？")
                .setPositiveButton("離開", (dialog, which) -> activity.finish())
                .setNegativeButton("取消", null);
        if (dialogView != null) {
            // A view may belong to one parent only.
            if (dialogView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) dialogView.getParent()).removeView(dialogView);
            }
            builder.setView(dialogView);
        }
        return builder.create();
    }
}
