package BriveVo;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row-click listener selected by kind. Kind 0 (SpinnerPopupWindow): the tapped row becomes the
 * spinner's selection, the spinner's own item-click listener (if any) is told, and the popup closes.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.kind == 0) {
            SpinnerPopupWindow popup = (SpinnerPopupWindow) this.target;
            popup.spinner.setSelection(position);
            if (popup.spinner.getOnItemClickListener() != null) {
                popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
            }
            popup.dismiss();
        }
    }
}
