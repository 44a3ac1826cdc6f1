/*
 * Builds an EEW history record from one alert and stores it. A kind-0 task reposts a kind-1 copy
 * through AppUtil.runSafely. The kind-1 run builds alert data from the processed EEW and looks up
 * the epicentre and user towns side by side, waiting on a latch. It then adds county intensity,
 * saves the entry and prunes records older than the retention period. Failures are reported and a
 * ContextTask is posted to the main looper.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 儲存 EEW 歷史紀錄。kind 為 0 時以 kind 1 的新任務交由背景執行；
 * 其餘則解析震央與使用者位置、寫入歷史紀錄並清除過期資料。
 */
public final class EewHistoryTask implements Runnable {
    public final int kind;
    public final EewDataQuality config;
    public final CWAEEW eew;
    public final float intensity;
    public final double distanceKm;
    public final double userLatitude;
    public final double userLongitude;
    public final double siValue;
    public final double sWaveArrivalTime;
    public final long earthquakeTimeMs;
    public final Context context;
    public final ExpectedLocation options;

    public EewHistoryTask(EewDataQuality config, CWAEEW eew, float intensity, double distanceKm, double userLatitude, double userLongitude, double siValue, double sWaveArrivalTime, long earthquakeTimeMs, Context context, ExpectedLocation options, int kind) {
        this.kind = kind;
        this.config = config;
        this.eew = eew;
        this.intensity = intensity;
        this.distanceKm = distanceKm;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
        this.siValue = siValue;
        this.sWaveArrivalTime = sWaveArrivalTime;
        this.earthquakeTimeMs = earthquakeTimeMs;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void run() {
        // Kind 0 only wraps a copy of this task with kind 1 and hands it to AppUtil.runSafely
        // under the saveHistory label. Any non-zero kind does the saving.
        if (this.kind == 0) {
            AppUtil.runSafely(new EewHistoryTask(this.config, this.eew, this.intensity, this.distanceKm, this.userLatitude, this.userLongitude, this.siValue, this.sWaveArrivalTime, this.earthquakeTimeMs, this.context, this.options, 1), "EEWProtocalProcessor.saveHistory");
            return;
        }
        // Nothing is saved when the data-quality config reports any invalid field.
        if (this.config.hasAnyInvalid()) {
            String identifier = this.eew.identifier;
            return;
        }
        try {
            String identifier = this.eew.identifier;
            // Despite the variable name, this value from epicentral distance and eew.depth is what
            // goes into withPWaveArrivalTime, not a retention period.
            double retentionSec = AppUtils.wavePathAngle(this.distanceKm, this.eew.depth);
            EarthquakeAlertData fromOverlayConfig = EarthquakeAlertData.fromEew(new EEWProcessedData.Builder().withOriginalData(this.eew).withUserLocation(new LatLng(this.userLatitude, this.userLongitude)).withDistanceKm(this.distanceKm).withSiValue(this.siValue).withIntensityScale(this.intensity).withPWaveArrivalTime(retentionSec).withSWaveArrivalTime(this.sWaveArrivalTime).withEarthquakeTimeMs(this.earthquakeTimeMs).build(), this.eew);
            // A count of 2 matches the two lookups below; the outside-Taiwan branch counts one
            // down itself, so the wait does not depend on a second callback.
            CountDownLatch countDownLatch = new CountDownLatch(2);
            JsonParser.resolveLocation(this.context, this.eew.lat, this.eew.lon, new TownCallback(8, fromOverlayConfig, countDownLatch));

            // 使用者不在台灣區域時，不查詢使用者位置
            if (this.options.outsideTaiwan) {
                fromOverlayConfig.areaDescription = null;
                fromOverlayConfig.reportType = "不在台灣區域";
                countDownLatch.countDown();
            } else {
                JsonParser.resolveLocation(this.context, this.userLatitude, this.userLongitude, new TownCallback(9, fromOverlayConfig, countDownLatch));
            }

            // 最多等待兩個位置查詢 2 秒
            try {
                // The result of await is ignored, so after two seconds, or on interrupt, the entry
                // is saved with whatever the callbacks have set by then.
                countDownLatch.await(2L, TimeUnit.SECONDS);
            } catch (InterruptedException unused) {
            }
            // A null result leaves spread, notes and remarks as fromEew set them.
            EewAreaInfo eewAreaInfoForEEW = EewAreaInfo.computeCountyIntensity(this.context, this.eew);
            if (eewAreaInfoForEEW != null) {
                eewAreaInfoForEEW.toString();
                fromOverlayConfig.spread = eewAreaInfoForEEW.maxIntensity;
                fromOverlayConfig.notes = eewAreaInfoForEEW.maxCounty;
                fromOverlayConfig.remarks = eewAreaInfoForEEW.maxArea;
            }
            EewHistoryEntry fromOverlayConfig2 = fromOverlayConfig.toHistoryEntry();
            EewHistoryRepository.getDatabaseInstance(this.context).addAllForwarded(fromOverlayConfig2);
            EewHistoryRepository repository = EewHistoryRepository.getDatabaseInstance(this.context);
            Integer retention = this.eew.retentionSec;
            // Pruning runs while holding the repository's monitor, so it cannot interleave with
            // other code synchronized on the same instance.
            synchronized (repository) {
                // 未指定保留秒數時預設保留兩年
                long retentionSeconds = retention != null && retention.intValue() > 0 ? retention.intValue() : 63072000L;
                try {
                    ((EewHistoryDao) repository.source).deleteOlderThan(System.currentTimeMillis() - retentionSeconds * 1000L);
                } catch (Exception | Error pruneError) {
                    // A prune failure, including an Error, is only reported, and the entry saved
                    // above stays in place.
                    AppUtil.reportSafely("lIlIIIIIlI".concat("：pruneExpired 失敗"), pruneError);
                }
            }
        } catch (Exception e) {
            // Any other exception is reported under the saveHistory label, then a kind-12
            // ContextTask is posted to the main looper; a failure to post is ignored.
            AppUtil.reportSafely("EEWProtocalProcessor.saveHistory", e);
            try {
                new Handler(Looper.getMainLooper()).post(new ContextTask(this.context, 12));
            } catch (Exception unused2) {
            }
        }
    }
}
