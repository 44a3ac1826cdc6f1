/*
 * Holds the views of one UV index row and fills them from a site and its reading. bind looks up
 * the site's id in the map the adapter supplies and uses the shared placeholder reading when the
 * map is null or has no entry. It then sets the value text, a rounded background in the reading's
 * color, the reading's text color, the site name, and the city followed by the town.
 */
package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;

import java.util.HashMap;

public final class UviViewHolder extends BaseViewHolder {
    public final TextView valueText;
    public final TextView siteNameText;
    public final TextView locationText;
    public final View colorView;
    public final UviAdapter adapter;

    public UviViewHolder(UviAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        UVIItem item = UviAdapter.placeholderItem;
        colorView = itemView.findViewById(WidgetIds.uvi_color);
        valueText = itemView.findViewById(WidgetIds.uvi);
        siteNameText = itemView.findViewById(WidgetIds.uvi_siteName);
        locationText = itemView.findViewById(WidgetIds.uvi_location);
        // Row clicks are routed through a ClickDispatcher built with this holder and code 10.
        itemView.setOnClickListener(new ClickDispatcher(itemView, this, null, 10));
    }

    public final void bind(UVISiteItem site, HashMap itemsMap) {
        UVIActivity activity = this.adapter.activity;
        TextView value = this.valueText;
        UVIItem placeholder = UviAdapter.placeholderItem;

        UVIItem uviItem;
        String siteId = site.siteId;
        // The map is keyed by siteId; a missing key and a null value both lead to the placeholder.
        if (itemsMap != null && itemsMap.get(siteId) != null) {
            uviItem = (UVIItem) itemsMap.get(site.siteId);
            Double uvi = uviItem.UVI;
        } else {
            uviItem = UviAdapter.placeholderItem;
        }

        // Any exception is swallowed: views set before it keep their new values and later ones
        // keep their old ones.
        try {
            // 設定 UVI 值
            value.setText(uviItem.getString());

            // 設定顏色背景
            int color = uviItem.getColor(activity);
            CommonUtils.setRoundedBackgroundColor(this.colorView, color);
            value.setTextColor(uviItem.getTextColor(activity));
            this.siteNameText.setText(site.SiteName);

            // 設定位置資訊（縣市 + 測站區域）
            String locationText = site.City + " " + site.Town;
            this.locationText.setText(locationText);

            uviItem.getString();
        } catch (Exception e) {
        }
    }
}
