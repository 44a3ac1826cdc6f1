/*
 * Decides whether the intensity card is wide enough to keep its place column beside the intensity
 * row, or must stack them, and keeps the place text and accessibility text in step with that
 * choice. During onMeasure it estimates half of the usable width, subtracts the widest label, and
 * compares the rest with the row width reported by EEWIntensityRow. It first seeds that row's base
 * text sizes if they are unset. When the stacked flag flips, it reorients the countdown block,
 * rewrites the wave label and refreshes the content description. Updates to a separate place view
 * are deferred by posting descriptionUpdater to the main looper.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.custom;

import BriveVo.BoxRefreshTask;
import BriveVo.DetailIds;
import BriveVo.ResourceIds;
import BriveVo.TextChangeWatcher;
import BriveVo.TextJoiner;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EEWIntensityBox
        extends LinearLayout {
    /**
     * Set when descriptionUpdater is posted; while it stays true, onMeasure posts no further copy.
     */
    public boolean refreshPending;
    /**
     * Static, so every instance shares one handler; it is bound to the main looper, so posted
     * tasks run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Layout decision from the last measure that had a bounded width; it starts false, which is
     * the side-by-side layout.
     */
    public boolean stacked;
    /**
     * Compared with stacked in onMeasure to decide whether a refresh must be posted; nothing in
     * this class assigns it.
     */
    public boolean lastStacked;
    /**
     * Target for the combined place and intensity text; updateDescriptionText does nothing while
     * it is null.
     */
    public TextView descriptionView;
    /**
     * Scratch paint reused by onMeasure so measuring allocates no paint; its settings are
     * overwritten from a view's paint before each use.
     */
    public final TextPaint measurePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final BoxRefreshTask descriptionUpdater = new BoxRefreshTask(4, this);

    public EEWIntensityBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null counts as empty, place whitespace runs collapse to one space and both sides are
     * trimmed. For example, " Hua  lien " and " 5 " give the pieces "Hua lien" and "5", which
     * TextJoiner joins with a single-space separator.
     */
    public static String joinText(String place, String text) {
        String cleanPlace = place == null ? "" : place.trim().replaceAll("\\s+", " ");
        String cleanText = text == null ? "" : text.trim();
        // If either piece is empty, the other is returned alone, so no stray separator appears;
        // both empty gives "".
        if (cleanPlace.isEmpty()) return cleanText;
        if (cleanText.isEmpty()) return cleanPlace;
        return TextJoiner.join(cleanPlace, " ", cleanText);
    }

    /**
     * A null view is ignored. Stacking first refreshes the description text, then sets uniform
     * auto-sizing from 8 to 12 in steps of 1.
     */
    public final void applyStackedLayout(TextView placeText, boolean shouldStack) {
        if (placeText == null) return;
        if (shouldStack) {
            this.updateDescriptionText();
            placeText.setAutoSizeTextTypeUniformWithConfiguration(8, 12, 1, 1);
        }
        int targetVisibility = shouldStack ? View.VISIBLE : View.GONE;
        // Visibility is only written when it differs, so repeated calls with the same flag change
        // nothing.
        if (placeText.getVisibility() != targetVisibility) {
            placeText.setVisibility(targetVisibility);
        }
        // The grab handle is looked up under the place view's parent, and its gravity swaps
        // between a stacked and an unstacked value; setLayoutParams runs only when the value
        // actually changes.
        ViewParent parent = placeText.getParent();
        if (parent instanceof ViewGroup) {
            View parentView = (ViewGroup)parent;
            View grabHandle = parentView.findViewById(ResourceIds.eew_c_grab_handle);
            if (grabHandle != null && grabHandle.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams grabLayoutParams = (FrameLayout.LayoutParams)grabHandle.getLayoutParams();
                int expectedGravity = shouldStack ? 8388629 : 17;
                if (grabLayoutParams.gravity != expectedGravity) {
                    grabLayoutParams.gravity = expectedGravity;
                    grabHandle.setLayoutParams(grabLayoutParams);
                }
            }
        }
    }

    /**
     * Walks up the ancestors to the nearest sheet or box panel, and returns that container's place
     * view: grab_place for the sheet, box_place for the panel.
     */
    public final TextView findPlaceTarget() {
        ViewParent parent = this.getParent();
        while (parent instanceof View) {
            View view = (View)parent;
            // The first matching ancestor ends the search: if its place view is absent or not a
            // TextView, the result is null, and higher ancestors are not tried.
            if (view.getId() == ResourceIds.eew_c_sheet || view.getId() == ResourceIds.eew_c_box_panel) {
                View target = view.findViewById(view.getId() == ResourceIds.eew_c_sheet ? ResourceIds.eew_c_grab_place : ResourceIds.eew_c_box_place);
                if (target instanceof TextView) {
                    return (TextView)target;
                }
                return null;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Combines the local place and intensity title through joinText and writes the result into
     * descriptionView. A missing or null-text source counts as empty.
     */
    public final void updateDescriptionText() {
        if (this.descriptionView == null) return;
        String place = "";
        TextView placeView = (TextView)this.findViewById(DetailIds.eew_local_place);
        if (placeView != null && placeView.getText() != null) {
            place = placeView.getText().toString();
        }
        String intensity = "";
        TextView intensityLabelView = (TextView)this.findViewById(ResourceIds.earthquakeScale_title);
        if (intensityLabelView != null && intensityLabelView.getText() != null) {
            intensity = intensityLabelView.getText().toString();
        }
        String description = EEWIntensityBox.joinText(place, intensity);
        // contentEquals compares against the current CharSequence, so identical text skips setText
        // and its relayout.
        if (!description.contentEquals(this.descriptionView.getText())) {
            this.descriptionView.setText(description);
        }
    }

    /**
     * Sets the accessibility description on the intensity background. Only the stacked layout gets
     * one, since the place column is hidden then.
     */
    public final void updateContentDescription() {
        View box = this.findViewById(DetailIds.intensity_scale_background);
        if (box == null) {
            return;
        }
        // Stays null when not stacked, which clears any description set by an earlier stacked
        // pass.
        String description = null;
        if (this.stacked) {
            String place = "";
            TextView placeView = (TextView)this.findViewById(DetailIds.eew_local_place);
            if (placeView != null && placeView.getText() != null) {
                place = placeView.getText().toString();
            }
            String intensity = "";
            TextView intensityLabelView = (TextView)this.findViewById(ResourceIds.earthquakeScale_title);
            if (intensityLabelView != null && intensityLabelView.getText() != null) {
                intensity = intensityLabelView.getText().toString();
            }
            String scale = "";
            View scaleView = this.findViewById(ResourceIds.earthquakeScale);
            if (scaleView instanceof TextView && ((TextView)scaleView).getText() != null) {
                scale = ((TextView)scaleView).getText().toString();
            }
            String unit = "";
            View unitView = this.findViewById(ResourceIds.earthquakeScale_gi);
            if (unitView instanceof TextView && ((TextView)unitView).getText() != null) {
                unit = ((TextView)unitView).getText().toString();
            }
            description = EEWIntensityBox.joinText(place, intensity);
            // Scale and unit are concatenated without a space. For example, " 5 " and "+" give
            // "5+", which is then appended to the place text with a space, or stands alone if that
            // text is empty.
            String scaleText = ((scale == null ? "" : scale.trim()) + (unit == null ? "" : unit.trim())).trim();
            if (!scaleText.isEmpty()) {
                description = description.isEmpty() ? scaleText : TextJoiner.join(description, " ", scaleText);
            }
        }
        box.setContentDescription(description);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // One watcher instance is shared by the place, scale and unit views; views missing or not
        // TextViews are skipped.
        TextChangeWatcher watcher = new TextChangeWatcher(1, this);
        int[] descriptionSourceIds = new int[]{DetailIds.eew_local_place, ResourceIds.earthquakeScale, ResourceIds.earthquakeScale_gi};
        for (int id : descriptionSourceIds) {
            View view = this.findViewById(id);
            if (view instanceof TextView) {
                ((TextView)view).addTextChangedListener(watcher);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean shouldStack = false;
        // Mode 0 is UNSPECIFIED; with no width to judge, the stacked state and refresh logic are
        // left untouched.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 0) {
            int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            View scaleBox = this.findViewById(DetailIds.intensity_scale_background);
            View halfLayout = this.findViewById(ResourceIds.eew_c_countdown_half);
            EEWIntensityRow row = (EEWIntensityRow)this.findViewById(ResourceIds.eew_c_intensity_row);
            if (scaleBox != null && row != null) {
                int horizontalMargins = 0;
                if (halfLayout != null && halfLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)halfLayout.getLayoutParams();
                    horizontalMargins = margins.leftMargin + margins.rightMargin;
                }
                // Half of the width left after this view's padding and the countdown block's
                // margins, minus the scale box padding. For example, 400 wide with 16+16 padding
                // and 8+8 margins gives (400-32-16)/2 = 176, minus 8+8 box padding = 160.
                float halfWidth = ((float)availableWidth - (float)this.getPaddingLeft() - (float)this.getPaddingRight() - (float)horizontalMargins) / 2.0f - (float)scaleBox.getPaddingLeft() - (float)scaleBox.getPaddingRight();
                float labelWidth = 0.0f;
                TextView placeView = (TextView)this.findViewById(DetailIds.eew_local_place);
                TextPaint textPaint = this.measurePaint;
                if (placeView != null) {
                    textPaint.set(placeView.getPaint());
                    // A fixed sample string is measured with the place view's paint instead of the
                    // shown place, so the decision does not change with each place.
                    labelWidth = Math.max(labelWidth, textPaint.measureText("\u592a\u9ebb\u91cc\u9109"));
                }
                TextView intensityLabelView = (TextView)this.findViewById(ResourceIds.earthquakeScale_title);
                if (intensityLabelView != null) {
                    textPaint.set(intensityLabelView.getPaint());
                    labelWidth = Math.max(labelWidth, textPaint.measureText(intensityLabelView.getText().toString()));
                }
                float availableRowWidth = halfWidth - labelWidth;
                View scaleView = row.findViewById(ResourceIds.earthquakeScale);
                float rowContentWidth = 0.0f;
                if (scaleView instanceof TextView) {
                    TextView scaleText = (TextView)scaleView;
                    View unitView = row.findViewById(ResourceIds.earthquakeScale_gi);
                    TextView unitText = unitView instanceof TextView ? (TextView)unitView : null;
                    // The row may not have measured yet; its base sizes are seeded here because
                    // measureRowWidth reads them and would otherwise use the -1 sentinel.
                    if (row.baseTextSize < 0.0f) {
                        row.baseTextSize = scaleText.getTextSize();
                        row.baseUnitTextSize = unitText != null ? unitText.getTextSize() : 0.0f;
                    }
                    rowContentWidth = row.measureRowWidth(scaleText, unitText) + (float)row.getPaddingLeft() + (float)row.getPaddingRight();
                }
                // Stack when the row would have to shrink below two thirds of its natural width
                shouldStack = availableRowWidth < rowContentWidth * 0.6666667f;
            }
            // Children are only reconfigured on a flip, since each setLayoutParams and
            // setVisibility can request another layout.
            if (shouldStack != this.stacked) {
                this.stacked = shouldStack;
                View placeColumn = this.findViewById(ResourceIds.eew_c_place_col);
                if (placeColumn != null) {
                    placeColumn.setVisibility(this.stacked ? View.GONE : View.VISIBLE);
                }
                View countdownHalf = this.findViewById(ResourceIds.eew_c_countdown_half);
                if (countdownHalf instanceof LinearLayout) {
                    ((LinearLayout)countdownHalf).setOrientation(this.stacked ? 1 : 0);
                }
                View countdown = this.findViewById(ResourceIds.eew_c_countdown_row);
                if (countdown != null && countdown.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams countdownParams = (LinearLayout.LayoutParams)countdown.getLayoutParams();
                    // Stacked uses -1 (MATCH_PARENT) with no weight; side by side uses width 0
                    // with weight 1, so it shares the remaining space.
                    countdownParams.width = this.stacked ? -1 : 0;
                    countdownParams.weight = this.stacked ? 0.0f : 1.0f;
                    countdown.setLayoutParams(countdownParams);
                }
                TextView waveFactorView = (TextView)this.findViewById(ResourceIds.textView2);
                if (waveFactorView != null) {
                    // Stacked shows the label on one line; otherwise a newline after each
                    // character prints it one character per line, with up to 4 lines.
                    waveFactorView.setMaxLines(this.stacked ? 1 : 4);
                    waveFactorView.setText(this.stacked ? "S\u6ce2\u5012\u6578" : "S\n\u6ce2\n\u5012\n\u6578");
                    if (waveFactorView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams waveParams = (LinearLayout.LayoutParams)waveFactorView.getLayoutParams();
                        waveParams.gravity = this.stacked ? 1 : 0;
                        waveFactorView.setLayoutParams(waveParams);
                    }
                }
                this.updateContentDescription();
            }
            // The place target can change as the view moves between sheet and panel, so a mismatch
            // also triggers the deferred refresh. Posting keeps view text changes out of the
            // measure pass.
            if ((this.lastStacked != this.stacked || this.findPlaceTarget() != this.descriptionView) && !this.refreshPending) {
                this.refreshPending = true;
                mainHandler.post(this.descriptionUpdater);
            }
        }
        // Runs after the children are adjusted, so this pass already measures the new visibility
        // and orientation.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
