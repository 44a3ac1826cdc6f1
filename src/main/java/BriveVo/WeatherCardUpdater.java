/*
 * Binds the nearest station's live observations to five optional home cards. requestNearest
 * records the coordinates and, on its first call, builds the reload controller and the card reload
 * handlers. It then drops any earlier pending task and starts an asynchronous location fetch wired
 * to a ResourceFetcher2 and a NearestWeatherTask. bindNearest fills each non-null card on its own,
 * hiding any card whose reading or value is missing, including when the whole result is null.
 */
package BriveVo;

import android.content.Context;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.ui.view.WindCompassView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeHumidityCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomePressureCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeRainfallCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeVisibilityCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeWindCardView;

import java.util.Locale;

/**
 * 把最近測站的即時觀測資料綁到主頁的:
 *   - {@link HomeWindCardView}       ← wind
 *   - {@link HomeVisibilityCardView} ← visibility
 *   - {@link HomeHumidityCardView}   ← humidity (含露點溫度描述)
 *   - {@link HomePressureCardView}   ← pressure
 *   - {@link HomeRainfallCardView}   ← rainfallToday
 *
 * <p>某一欄沒有資料時，該 card 會隱藏。
 */
public final class WeatherCardUpdater {

    /**
     * The application context, not the one passed in, is kept and handed to ResourceFetcher2 and
     * ApiClient.
     */
    public final Context appContext;
    public final HomeWindCardView windCard;
    public final HomeVisibilityCardView visibilityCard;
    public final HomeHumidityCardView humidityCard;
    public final HomePressureCardView pressureCard;
    public final HomeRainfallCardView rainfallCard;

    /**
     * This holds the task returned by the last fetchByLocationAsync call and is replaced on every
     * requestNearest.
     */
    public NearestWeatherTask pending;
    /**
     * The controller is built lazily on the first requestNearest; a non-null value also means the
     * card reload handlers are already bound, so binding happens only once.
     */
    public ReloadController configHolder;
    public Double latitude;
    public Double longitude;

    public WeatherCardUpdater(Context context,
                              HomeWindCardView windCard,
                              HomeVisibilityCardView visibilityCard,
                              HomeHumidityCardView humidityCard,
                              HomePressureCardView pressureCard,
                              HomeRainfallCardView rainfallCard) {
        this.appContext = context.getApplicationContext();
        this.windCard = windCard;
        this.visibilityCard = visibilityCard;
        this.humidityCard = humidityCard;
        this.pressureCard = pressureCard;
        this.rainfallCard = rainfallCard;
    }

    /** 抓 [latitude, longitude] 對應的最近測站資料並填入各 card。 */
    public final void requestNearest(double latitude, double longitude, boolean clearCacheFirst) {
        this.latitude = latitude;
        this.longitude = longitude;
        // A missing card contributes a null reload icon to bindViews.
        if (configHolder == null) {
            ReloadHandler reload = ReloadHandler(0);
            configHolder = ReloadController.bindViews(
                    reload,
                    windCard        == null ? null : windCard.getReloadIcon(),
                    visibilityCard  == null ? null : visibilityCard.getReloadIcon(),
                    humidityCard    == null ? null : humidityCard.getReloadIcon(),
                    pressureCard    == null ? null : pressureCard.getReloadIcon(),
                    rainfallCard    == null ? null : rainfallCard.getReloadIcon());
            bindCardReloadHandlers();
        }
        // The earlier task gets refresh() and is then dropped, with exceptions swallowed, so
        // pending only ever holds the newest request.
        if (pending != null) { try { pending.refresh(); } catch (Exception ignored) {} pending = null; }
        // Any failure while building the fetcher or starting the request is swallowed; pending
        // then stays null and the cards are left untouched.
        try {
            // Locale.US keeps a dot as the decimal mark, and coordinates are rounded to two
            // decimals. For example, 25.0341, 121.5645 gives "obs_weather_near:25.03,121.56", so
            // nearby points share one key.
            String cacheKey = String.format(Locale.US,
                    "%s%s%.2f,%.2f", "obs_weather_near", ":", latitude, longitude);
            ResourceFetcher2 fetcher =
                    ResourceFetcher2.create(appContext, cacheKey,
                            com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest.class,
                            new NearestWeatherTask(1, this));
            pending = ApiClient.getInstance(appContext).fetchByLocationAsync(
                    latitude, longitude, clearCacheFirst,
                    new ForecastListener(this, 1, fetcher));
        } catch (Exception ignored) {}
    }

    /** 依資料填入各 card，沒有資料的 card 隱藏。 */
    public final void bindNearest(com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest nearest) {
        // Every card block follows the same rule: a null card is skipped, and a missing result,
        // reading or value hides that card with GONE.
        if (windCard != null) {
            com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest.Reading r =
                    nearest == null ? null : nearest.wind;
            if (r == null || r.value == null) {
                windCard.setVisibility(View.GONE);
            } else {
                windCard.setVisibility(View.VISIBLE);
                double windSpeed = r.value;
                Double windDeg = r.extra;
                // The Beaufort level comes from the reading when present, else from
                // DeviceUtils.beaufortIndex on the speed; names are looked up only for levels 0 to
                // 12.
                Integer beaufortNullable = r.beaufort != null
                        ? r.beaufort : DeviceUtils.beaufortIndex(windSpeed);
                String wind_beaufort_text = beaufortNullable == null
                        || beaufortNullable < 0 || beaufortNullable >= 13
                        ? "" : DeviceUtils.WIND_NAMES[beaufortNullable];

                // A null level shows "--", and a level outside the name table shows only "N級". A
                // level in range, such as 5, shows "5級 " followed by its name.
                windCard.levelView.setText(beaufortNullable == null ? "--"
                        : wind_beaufort_text.isEmpty() ? beaufortNullable + "級"
                        : beaufortNullable + "級 " + wind_beaufort_text);
                windCard.speedView.setText(String.format(Locale.TAIWAN, "%.1f 公尺/秒",windSpeed));
                String directionDesc = DeviceUtils.windDirectionText(windDeg);
                windCard.directionView.setText(!directionDesc.isEmpty() ? directionDesc : "--");
                WindCompassView compass = windCard.compassView;
                // The compass receives the raw bearing and level, either of which may be null,
                // then restarts its animation and redraws.
                compass.bearing = windDeg;
                compass.level = beaufortNullable;
                compass.updateAnimation();
                compass.invalidate();
                CardUtils.bindDateTime(windCard.stationView, windCard.timeView,
                        r.stationName, r.observedAt);
            }
        }

        if (visibilityCard != null) {
            com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest.Reading r =
                    nearest == null ? null : nearest.visibility;
            if (r == null || r.value == null) {
                visibilityCard.setVisibility(View.GONE);
            } else {
                visibilityCard.setVisibility(View.VISIBLE);
                double v = r.value;
                // Below 10 km one decimal is kept, so 7.2 shows "7.2 公里"; from 10 up the value is
                // rounded to a whole number, so 12.6 shows "13 公里".
                visibilityCard.valueView.setText(
                        v<10 ?String.format(Locale.TAIWAN, "%.1f 公里",v):
                        String.format(Locale.TAIWAN, "%d 公里",Math.round(v)));
                // Thresholds are tested from the highest down, so each message covers the band
                // from its own limit up to the next one: 20 and up, 10, 5, 1, then anything below
                // 1.
                visibilityCard.descView.setText(v>=20 ? "能見度極佳。" :
                v>=10 ? "能見度良好。" :
                v>=5 ? "能見度普通。" :
                v>=1 ? "能見度不佳，行車請注意。" : "能見度極差，行車請減速。");
                CardUtils.bindDateTime(visibilityCard.stationView, visibilityCard.timeView,
                        r.stationName, r.observedAt);
            }
        }

        if (humidityCard != null) {
            com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest.Reading h =
                    nearest == null ? null : nearest.humidity;
            if (h == null || h.value == null) {
                humidityCard.setVisibility(View.GONE);
            } else {
                humidityCard.setVisibility(View.VISIBLE);
                // Humidity is rounded to a whole percent for the drop view, while the level text
                // and dew point use the unrounded value.
                int hPct = (int) Math.round(h.value);
                humidityCard.dropView.setHumidity(hPct);
                // 露點 Td = (b × α) / (a − α)，α = (a × T) / (b + T) + ln(RH/100)
                // 採 Magnus 公式 a=17.62, b=243.12°C。
                Double td = null;
                // The dew point needs extra as the temperature T and humidity above 0 and at most
                // 100, since the logarithm fails at 0. For example, T 25 and RH 50 give α ≈ 1.643
                // − 0.693 = 0.950 and Td ≈ 243.12 × 0.950 / 16.67 ≈ 13.85, shown as "露點溫度：14°".
                if (h.extra != null && !(h.value <= 0) && !(h.value > 100)) {
                    double T = h.extra;
                    double a = 17.62, b = 243.12;
                    double alpha = (a * T) / (b + T) + Math.log(h.value / 100.0);
                    double denom = a - alpha;
                    // A zero denominator leaves td null, which leaves the description blank.
                    if (denom != 0) td = (b * alpha) / denom;
                }
                humidityCard.levelText.setText( h.value>=70?"潮濕":h.value>=60?"偏濕":h.value>=40?"正常":"太乾");
                humidityCard.descText.setText(td == null ? "" : String.format(Locale.TAIWAN,"露點溫度：%d°",Math.round(td)));
                CardUtils.bindDateTime(humidityCard.stationText, humidityCard.timeText,
                        h.stationName, h.observedAt);
            }
        }

        if (pressureCard != null) {
            com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest.Reading p =
                    nearest == null ? null : nearest.pressure;
            if (p == null || p.value == null) {
                pressureCard.setVisibility(View.GONE);
            } else {
                pressureCard.setVisibility(View.VISIBLE);
                pressureCard.gaugeView.setValue(p.value);
                // 與 1013.25 hPa（標準大氣）的差距作為粗略判斷
                String desc = "";
                if(p.value!=null){
                    // A gap of at least 5 hPa either way picks high or low; for example, 1020 is
                    // 6.75 above and reads as high, and anything within 5 reads as near standard.
                    desc =  (p.value - 1013.25) >= 5 ? "高於標準氣壓。" :
                    (p.value - 1013.25) <= -5 ? "低於標準氣壓。" : "接近標準氣壓。";
                }
                pressureCard.descText.setText(desc);

                CardUtils.bindDateTime(pressureCard.stationText, pressureCard.timeText,
                        p.stationName, p.observedAt);
            }
        }

        if (rainfallCard != null) {
            com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest.Reading rf =
                    nearest == null ? null : nearest.rainfallToday;
            if (rf == null || rf.value == null) {
                rainfallCard.setVisibility(View.GONE);
            } else {
                rainfallCard.setVisibility(View.VISIBLE);
                double mm = rf.value;
                // 與整數相差不到 0.05 時以整數顯示。
                boolean nearInteger = Math.abs(mm - Math.rint(mm)) < 0.05;
                String valueText = nearInteger
                        ? String.format(Locale.TAIWAN, "%d", Math.round(mm))
                        : String.format(Locale.TAIWAN, "%.1f", mm);
                rainfallCard.valueText.setText(UnitFormatter.concat(valueText,"mm"));

                // 依今日累積雨量給一句白話描述。
                String desc;
                // The bands are checked in order, so each applies from the previous limit up to
                // its own, and 45 mm falls in the 30-to-80 band. A total of zero or below reads as
                // no rain yet.
                if      (mm <= 0  )  desc = "今天還沒有下雨。";
                else if (mm <  1  )  desc = "今天只有零星降雨。";
                else if (mm < 10  )  desc = "今天雨量不多。";
                else if (mm < 30  )  desc = "今天有明顯降雨。";
                else if (mm < 80  )  desc = "今天雨勢不小，外出請帶傘。";
                else if (mm <200  )  desc = "已達大雨等級，注意積水。";
                else if (mm <350  )  desc = "已達豪雨等級，注意坍方與淹水。";
                else if (mm <500  )  desc = "已達大豪雨等級，請避免前往山區與溪邊。";
                else                 desc = "已達超大豪雨等級，請留意防災訊息。";
                rainfallCard.descText.setText( desc);

                CardUtils.bindDateTime(rainfallCard.stationText, rainfallCard.timeText,
                        rf.stationName, rf.observedAt);
            }
        }
    }

    /**
     * Kind 0 goes to the reload controller built from the card icons; kind 1 is the handler shared
     * by every card.
     */
    private ReloadHandler ReloadHandler(int kind) {
        return new ReloadHandler(this,kind);
    }

    private void bindCardReloadHandlers() {
        // One handler instance is set on all non-null cards.
        ReloadHandler listener = ReloadHandler(1);
        if (windCard != null)       windCard.setReloadHandler(listener);
        if (visibilityCard != null) visibilityCard.setReloadHandler(listener);
        if (humidityCard != null)   humidityCard.setReloadHandler(listener);
        if (pressureCard != null)   pressureCard.setReloadHandler(listener);
        if (rainfallCard != null)   rainfallCard.setReloadHandler(listener);
    }
}
