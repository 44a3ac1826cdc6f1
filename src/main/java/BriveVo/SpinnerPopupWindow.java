/*
 * Dropdown popup for an AppCompatSpinner, anchored to it and modal. computeWidth sizes the popup
 * from the spinner's drop-down width setting and sets its horizontal offset, using layout
 * direction and background padding. show runs computeWidth first, displays the popup, makes the
 * list single-choice with the given text direction and alignment, and checks the spinner's
 * selected item. On the first show it also adds a global layout listener to the spinner's view
 * tree and a dismiss listener that receives that same layout listener.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

public final class SpinnerPopupWindow extends ListPopupWindow implements SelectionListener {
    /**
     * Set by setAdapter and read by computeWidth to measure content width.
     */
    public ForwardingAdapter adapter;
    public CharSequence prompt;
    public final Rect tempRect;
    /**
     * Stored only; the override below does not call super, so the value takes effect when
     * computeWidth adds it to the offset it passes to super.
     */
    public int horizontalOffset;
    public final AppCompatSpinner spinner;

    public SpinnerPopupWindow(AppCompatSpinner spinner, Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
        this.tempRect = new Rect();
        this.spinner = spinner;
        setAnchorView(spinner);
        setModal(true);
        // setModal also makes the popup window focusable.
        setOnItemClickListener(new ItemClickHandler(0, this));
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // The cast requires every adapter given here to be a ForwardingAdapter; any other type
        // throws ClassCastException.
        this.adapter = ((ForwardingAdapter) listAdapter);
    }

    @Override
    public final CharSequence getPrompt() {
        return this.prompt;
    }

    @Override
    public final void setPrompt(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    public final void computeWidth() {
        int width;
        ListPopupWindow popupWindow = this;
        Drawable background = popupWindow.getBackground();
        AppCompatSpinner spinner = this.spinner;
        Rect rect = new Rect();

        if (background != null) {
            // The background padding is written into rect, which the width
            // clamp below also reads.
            background.getPadding(rect);
            // Layout direction 1 is right-to-left. This value is a padding shift rather than a
            // width: the right padding in RTL, and minus the left padding in LTR so the popup's
            // content lines up with the spinner's edge.
            width = spinner.getLayoutDirection() == 1 ? rect.right : -rect.left;
        } else {
            rect.right = 0;
            rect.left = 0;
            width = 0;
        }

        int paddingLeft = spinner.getPaddingLeft();
        int paddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();
        int widthMode = spinner.getDropDownWidth();
        // -2 and -1 are the WRAP_CONTENT and MATCH_PARENT layout values. Example for -2: content
        // 300 plus padding 8 and 8 gives 316; a 1080-pixel screen caps it at 1064; a 400-pixel
        // spinner with 20 padding per side gives 360; width becomes max(316, 360) = 360.
        if (widthMode == -2) {
            int measureContentWidth = MenuPopup.measureContentWidth(this.adapter, spinner.getContext(), Integer.MAX_VALUE) + rect.left + rect.right;
            int maxWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels - rect.left - rect.right;
            setWidth(Math.max(measureContentWidth > maxWidth ? maxWidth : measureContentWidth, (spinnerWidth - paddingLeft) - paddingRight));
        } else if (widthMode == -1) {
            // Fill the spinner's width minus its own left and right padding.
            setWidth((spinnerWidth - paddingLeft) - paddingRight);
        } else {
            // Any other value is taken as a width in pixels.
            setWidth(widthMode);
        }

        // Example LTR: paddingLeft 20, background left padding 8 (shift -8), offset 0 gives 12.
        // RTL: width 400, paddingRight 20, popup 360, offset 0, right padding 8 gives 28.
        int offsetX = spinner.getLayoutDirection() == 1 ? spinnerWidth - paddingRight - getWidth() - this.horizontalOffset + width : paddingLeft + width + this.horizontalOffset;
        super.setHorizontalOffset(offsetX);
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        ListPopupWindow popupWindow = this;
        // Read before super.show(), so the layout listener is added only on the first show, not
        // when an open popup is refreshed.
        boolean isShowing = popupWindow.isShowing();
        computeWidth();
        // Mode 2 means the popup does not need the input method.
        popupWindow.setInputMethodMode(2);
        super.show();
        // The list view exists only after super.show has built the popup.
        final ListView dropDownList = getListView();
        // Mode 1 is single choice, so setItemChecked below marks exactly one row.
        dropDownList.setChoiceMode(1);
        dropDownList.setTextDirection(textDirection);
        dropDownList.setTextAlignment(textAlignment);
        AppCompatSpinner spinner = this.spinner;
        int selectedItemPosition = spinner.getSelectedItemPosition();
        ListView currentList = getListView();
        if (popupWindow.isShowing() && currentList != null) {
            // ListPopupWindow.setSelection also un-hides the list selection (DropDownListView is package-private).
            setSelection(selectedItemPosition);
            if (currentList.getChoiceMode() != 0) {
                currentList.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
            // Without an observer no listeners are added, and the popup simply shows.
            if (viewTreeObserver != null) {
                final GlobalLayoutListener layoutListener = new GlobalLayoutListener(2, this);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                popupWindow.setOnDismissListener(new PopupDismissListener(this, layoutListener));
            }
        }
    }
}
