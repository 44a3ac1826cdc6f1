/*
 * View holder whose TextView field the constructor leaves null for callers to set.
 */
package BriveVo;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {
    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
