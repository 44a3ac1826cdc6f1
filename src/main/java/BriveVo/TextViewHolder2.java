/*
 * View holder for a list row. Its textView is assigned after construction, not by the constructor.
 */
package BriveVo;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder2 extends BaseViewHolder {
    public TextView textView;

    public TextViewHolder2(View itemView) {
        super(itemView);
    }
}
