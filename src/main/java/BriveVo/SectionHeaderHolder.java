package BriveVo;

import android.view.View;
import android.widget.TextView;

/**
 * Region header row of the county forecast tab (CityForecastAdapter view type 0).
 */
public final class SectionHeaderHolder extends BaseViewHolder {
    public final TextView titleText;

    public SectionHeaderHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(ViewIds.city_section_header_title);
    }
}
