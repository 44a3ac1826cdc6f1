/*
 * Holds one row for SduiBlockAdapter. The constructor keeps the owning adapter, finds the R.id.usv
 * and R.id.sitename TextViews once, and sets a ClickHandler built with 5 and this holder.
 */
package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;

public final class SiteViewHolder2 extends BaseViewHolder {
    public final SduiBlockAdapter adapter;
    public final TextView usvTextView;
    public final TextView siteNameTextView;

    public SiteViewHolder2 (SduiBlockAdapter owner, View view) {
        super(view);
        this.adapter = owner;
        this.usvTextView = view.findViewById(R.id.usv);
        this.siteNameTextView = view.findViewById(R.id.sitename);

        // 點整列交給 ClickHandler 處理。
        view.setOnClickListener(new ClickHandler(5, this));
    }
}
