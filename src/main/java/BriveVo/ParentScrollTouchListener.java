/*
 * Decides per mode whether a view's parent may intercept its touch stream. Mode 0 blocks
 * interception on down and move only when the TextView's text is taller than its padded area; mode
 * 1 always blocks it on down and move. Both modes restore interception on up or cancel and return
 * false, so the view still handles the event itself. Any other mode only consumes ACTION_MOVE
 * events.
 */
package BriveVo;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.ui.widge.CalendarInfoView;

public final class ParentScrollTouchListener implements View.OnTouchListener {
    public final int mode;

    public ParentScrollTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                int calendarMode = CalendarInfoView.DEFAULT_VALUE;
                TextView textView = (TextView) view;

                // A null layout, as before the first layout pass, counts as text that fits, so the
                // parent keeps intercepting.
                boolean textExceedsView = false;
                Layout layout = textView.getLayout();
                if (layout != null) {
                    // The visible text area is the height minus top and bottom padding: height 200
                    // with padding 10 and 10 leaves 180, and text 250 tall exceeds it.
                    int viewHeight = textView.getHeight() - textView.getPaddingTop();
                    int paddingBottom = viewHeight - textView.getPaddingBottom();
                    if (layout.getHeight() > paddingBottom)
                        textExceedsView = true;
                }

                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (textExceedsView && textView.getParent() != null) {
                            textView.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    // Released on up or cancel even when the text fits, so a block set by an
                    // earlier event never stays in place.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (textView.getParent() != null) {
                            textView.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    default:
                        return false;
                }
            case 1:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (view.getParent() != null) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (view.getParent() != null) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    default:
                        return false;
                }
            default:
                // Action value 2 is MotionEvent.ACTION_MOVE, so only move events are consumed
                // here.
                return motionEvent.getAction() == 2;
        }
    }
}
