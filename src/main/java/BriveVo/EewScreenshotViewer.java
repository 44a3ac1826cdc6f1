/*
 * Shows a copy of the chosen screenshot items in a full-screen dialog, one at a time, with prev,
 * next, share, gallery and close buttons and swipe gestures. show2 inflates the views, wires the
 * listeners, shows the dialog and then calls refresh. selectImage changes currentIndex and calls
 * refresh again. bitmaps and loadingFlags run parallel to images by index: refresh shows a cached
 * bitmap, or dispatches a BitmapLoadTask on an image's first view. show2, selectImage, dismiss and
 * launchIntent catch failures and report them through AppUtil.reportSafely instead of throwing.
 */
package BriveVo;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class EewScreenshotViewer {
    public final Activity activity;
    /**
     * A copy of selectedShots, so later changes to the caller's list do not reach the viewer.
     */
    public final ArrayList<ScreenshotItem> images;

    /**
     * One slot per image, sized in the constructor; each stays null until a bitmap is stored for
     * that index.
     */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /**
     * True once a load has been dispatched for that index; together with a null bitmap it
     * separates a pending or failed load from one never requested.
     */
    public final ArrayList<Boolean> loadingFlags = new ArrayList<>();
    public Dialog dialog;
    public ImageView imageView;
    public View errorView;
    public TextView labelView;
    public View prevButton;
    public View nextButton;
    public int currentIndex;
    public boolean loading;

    public EewScreenshotViewer(Activity activity, ArrayList selectedShots) {
        this.activity = activity;
        this.images = new ArrayList<>(selectedShots);
        // Opens on the last item: with 3 images the index is 2. An empty list gives 0, and refresh
        // then returns early.
        this.currentIndex = Math.max(0, images.size() - 1);
        for (int i = 0; i < images.size(); i++) {
            bitmaps.add(null);
            loadingFlags.add(false);
        }
    }

    public final void selectImage(int newIndex) {
        try {
            // Out-of-range indexes and the current index are ignored, so repeated taps at an edge
            // start no reload.
            if (newIndex < 0 || newIndex >= images.size() || newIndex == currentIndex) {
                return;
            }
            currentIndex = newIndex;
            refresh();
        } catch (Exception | Error throwable) {
            StringBuilder prefix = new StringBuilder("EEWScreenshotViewer：換張出錯（不影響警報）");
            AppUtil.reportSafely(prefix.toString(), throwable);
        }
    }

    public final void refresh() {
        // imageView is null until show2 has inflated the views.
        if (imageView == null || images.isEmpty()) return;
        ScreenshotItem item = images.get(currentIndex);
        if (labelView != null) {
            String label = StringUtils.joinWithNumber(item.number, "第 ", " 報");
            // The position is added only for more than one image. For the second of three, "2 / 3"
            // is appended straight after the label.
            if (images.size() > 1) {
                StringBuilder builder = new StringBuilder();
                builder.append(label);
                builder.append("");
                builder.append(currentIndex + 1);
                builder.append(" / ");
                builder.append(images.size());
                label = builder.toString();
            }
            labelView.setText(label);
        }
        if (prevButton != null) {
            prevButton.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
        }
        if (nextButton != null) {
            nextButton.setVisibility(currentIndex < images.size() - 1 ? View.VISIBLE : View.GONE);
        }
        Bitmap bitmap = bitmaps.get(currentIndex);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        } else if (loadingFlags.get(currentIndex)) {
            imageView.setImageDrawable(null);
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            imageView.setImageDrawable(null);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            // The index is captured so the task fills the slot it was started for, even if the
            // user moves on first.
            int target = this.currentIndex;
            loadingFlags.set(target, true);
            Uri uri = images.get(target).uri;
            Resources resources = activity.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // Math.max keeps both target sizes at least 1 even if the metrics report zero.
            int width = Math.max(1, metrics.widthPixels);
            int height = Math.max(1, metrics.heightPixels);
            ContentResolver resolver = activity.getApplicationContext().getContentResolver();
            Dispatcher2.dispatch(new BitmapLoadTask(this, resolver, uri, width, height, target));
        }
    }

    public final void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotViewer：收放大畫面出錯（不影響警報）", e);
        }
        // Cleared even when dismissing threw.
        dialog = null;
    }

    public final boolean show2() {
        try {
            if (this.images.isEmpty() || activity.isFinishing() || activity.isDestroyed()) return false; // Nothing to show or the activity is going away
            LayoutInflater inflater = LayoutInflater.from(activity);
            View root = inflater.inflate(LayoutIds.dialog_eew_screenshot_viewer, null, false);

            imageView = root.findViewById(ViewIds.eew_viewer_image);
            errorView = root.findViewById(ViewIds.eew_viewer_error);
            labelView = root.findViewById(ViewIds.eew_viewer_label);
            prevButton = root.findViewById(ViewIds.eew_viewer_prev);
            nextButton = root.findViewById(ViewIds.eew_viewer_next);

            // Codes 0 to 4 tell ViewerClickListener which of the five buttons was tapped.
            prevButton.setOnClickListener(new ViewerClickListener(this, 0));
            nextButton.setOnClickListener(new ViewerClickListener(this, 1));
            root.findViewById(ViewIds.eew_viewer_share).setOnClickListener(new ViewerClickListener(this, 2));
            root.findViewById(ViewIds.eew_viewer_gallery).setOnClickListener(new ViewerClickListener(this, 3));
            root.findViewById(ViewIds.eew_viewer_close).setOnClickListener(new ViewerClickListener(this, 4));

            setupGestures(root.findViewById(ViewIds.eew_viewer_pager));

            View rootContainer = root.findViewById(ViewIds.eew_viewer_root);
            // The container's left padding is read once and handed to PaddingApplier as its base.
            int basePadding = rootContainer.getPaddingLeft();
            PaddingApplier paddingListener = new PaddingApplier(basePadding);
            WeakHashMap tags = ViewCompatCache.tagMap;
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootContainer, paddingListener);

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCancelable(true);
            // Back cancels the dialog through DialogCancelListener, while touches outside it do
            // nothing.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogCancelListener(2, this));
            dialog.show();

            Window window = dialog.getWindow();
            if (window != null) {
                // Set a fully transparent background and make the window fill the screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            this.dialog = dialog;
            // Runs only after the views and the dialog are in place, so the first image can load.
            refresh();

            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotViewer：放大畫面建不起來（不影響警報）", e);
            // Clears any half-built dialog after a failure.
            dismiss();
            return false;
        }
    }

    public final void launchIntent(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotViewer：打不開這張截圖", e);
            try {
                // Wrapped in its own try because showing the toast can fail too, for example while
                // the activity is going away.
                Toast.makeText(activity, "打不開這張截圖", Toast.LENGTH_SHORT).show();
            } catch (Exception | Error ignored) {
            }
        }
    }

    /**
     * When the keyguard is locked, the system is asked to dismiss it and KeyguardCallback receives
     * the intent. Otherwise, or if that request throws, the intent is launched directly.
     */
    public final void requestUnlockAndLaunch(Intent intent) {
        try {
            KeyguardManager keyguardManager = activity.getSystemService(KeyguardManager.class);
            if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                keyguardManager.requestDismissKeyguard(activity, new KeyguardCallback(this, intent));
                return;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotViewer：解鎖請求出錯 ⇒ 直接試著打開", e);
        }
        launchIntent(intent);
    }

    public final void setupGestures(View gestureView) {
        // Screen density goes to GestureListener together with this viewer; mode 1 of
        // TouchDispatcher is given the detector.
        final float density = activity.getResources().getDisplayMetrics().density;

        final GestureDetector detector = new GestureDetector(activity, new GestureListener(this, density));

        gestureView.setOnTouchListener(new TouchDispatcher(1, detector));
    }

}
