/*
 * Opens the sun detail screen for coordinates captured when the listener is built: each click logs
 * a "sun" card click, then starts SunDetailActivity from the card's context with latitude and
 * longitude as double extras.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeSunCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.sun.SunDetailActivity;

import java.util.concurrent.ExecutorService;

/**
 主頁太陽卡片的點擊處理：開啟 {@link SunDetailActivity} 並帶入經緯度。
 */
public final class SunCardClickListener implements View.OnClickListener {

    public final HomeSunCardView card;

    public final double latitude;
    public final double longitude;

    public SunCardClickListener(HomeSunCardView card,double latitude, double longitude) {
        this.latitude=latitude;
        this.longitude=longitude;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        CardUtils.logCardClick(card, "sun");
        Context context = card.getContext();
        ExecutorService executor = SunDetailActivity.workerExecutor;
        Intent intent = new Intent(context, SunDetailActivity.class);
        // The coordinates are fixed at construction, so a different location needs a new listener
        // instance.
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }
}
