/*
 * Shows one earthquake report in detail. onCreate logs a push-open event on a fresh start, reads
 * the report from the intent extras, binds the summary row and loads the report image into a
 * zoomable view with Glide; if no report can be read, the screen closes. The report and imageView
 * fields are shared state that later callbacks rely on: the share menu action, the browser menu
 * action and the screen-view logging in onResume. onPostCreate recolours the toolbar that onCreate
 * installed, and onDestroy clears the image and starts the main screen when the app is not in the
 * foreground.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity;

import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.AppUtil;
import BriveVo.Analytics;
import BriveVo.AppUtils;
import BriveVo.BaseActivity2;
import BriveVo.BitmapTarget;
import BriveVo.CommonUtils;
import BriveVo.EventHandle;
import BriveVo.EventLogger;
import BriveVo.IdRes;
import BriveVo.DetailIds;
import BriveVo.ImageLoadCallback;
import BriveVo.LayoutRes2;
import BriveVo.LongPressListener;
import BriveVo.MenuRes;
import BriveVo.MessageReceiptRound;
import BriveVo.QuakeReportBinder;
import BriveVo.QuakeReportIntentData;
import BriveVo.QuakeReportUtils;
import BriveVo.ShareParams;
import BriveVo.SurfaceColorAttrs;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.ReportSpec;

/**
 * Every UI step after setContentView depends on report being non-null, so a screen without a
 * report finishes before any view is bound.
 */
public class EarthquakeReportItemActivity extends BaseActivity2 {
    public static final int INITIAL_STATE = 0;
    public TouchImageView imageView;
    public Toolbar toolbar; // 工具列
    /**
     * Stays null until onCreate reads a report from the extras; the share, browser and onResume
     * paths each check it before use.
     */
    public QuakeReports.Report report = null;
    public static void truncateForLog(String text, String originalStart, String originalEnd, String placeholder) {
        // 簡化嘅日誌記錄方法
        if (originalStart != null && originalStart.length() > 50) {
            String truncated = originalStart.substring(originalStart.length() - 30);
        }
    }
    // 簡化嘅記憶體使用記錄方法
    public static void logMemoryUsage(String stage) {
            // Any exception is swallowed, so calling this at any lifecycle stage can never
            // interrupt the caller.
            try {
                Runtime runtime = Runtime.getRuntime();
                // Integer division by 1024*1024 rounds each figure down to whole megabytes.
                long maxMemory = runtime.maxMemory() / (1024 * 1024);
                long totalMemory = runtime.totalMemory() / (1024 * 1024);
                long freeMemory = runtime.freeMemory() / (1024 * 1024);
                long usedMemory = totalMemory - freeMemory;
                // The cast to double happens before dividing, so the percentage keeps its
                // fraction; for example, 128MB total, 32MB free and 256MB max give 96MB used and
                // 37.5%.
                double memoryUsage = (double) usedMemory / maxMemory * 100;
                String.format("🔍 %s - 記憶體狀態: 使用:%dMB(%.1f%%), 可用:%dMB, 總共:%dMB, 最大:%dMB",
    stage, usedMemory, memoryUsage,
    freeMemory, totalMemory, maxMemory);

                if (memoryUsage > 80) {
                   String.format("%.1f%%", memoryUsage);
                }
            } catch (Exception ignored) {}
    }
    /**
     * These fixed identifiers go to the base class; the screen name matches the one this class
     * passes to analytics and to the share parameters.
     */
    @Override
    public final String getScreenGroup() {
        return "quake_report";
    }

    @Override
    public final String getScreenName() {
        return "quake_report_detail";
    }

    @Override
    public final int getTabIndex() {
        return 0;
    }

    @Override
    public final int getAppBarLayoutId() {
        return IdRes.appbar_layout;
    }
    // 分享地震報告圖片
    public final void shareReport() {
        logMemoryUsage("分享開始");
        // Both guards show a toast and return, so the share call only ever gets a non-null view
        // and a report id.
        if (report == null) {
            Toast.makeText(this, "地震資料未準備完成，請稍後再試", Toast.LENGTH_LONG).show();
            return;
        }
        if (imageView == null) {
            Toast.makeText(this, "圖片檢視器未初始化", Toast.LENGTH_LONG).show();
            return;
        }

        // Any exception from the share path ends in a short toast instead of a crash.
        try {
            // 創建分享參數
            ShareParams params = new ShareParams("TWX_EQRP");
            // The same tag is given to the constructor and set again on shareName.
            params.shareName = "TWX_EQRP";
            params.eventType = "quake_image";
            params.screenName = "quake_report_detail"; // 來源頁面為當前頁面

            // 使用統一分享方法
            boolean success = AppUtils.shareImage(
                    this,
                    imageView,
                    params,
                    report.id
            );
            // The share result only changes the stage label written by the memory log.
            if (success) {
                logMemoryUsage("分享完成");

            } else {
                logMemoryUsage("分享失敗");

            }
        } catch (Exception e) {
            Toast.makeText(this, "分享圖片時發生錯誤", Toast.LENGTH_SHORT).show();
            logMemoryUsage("分享異常");
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a fresh launch rather than a recreation such as rotation, so the
        // open event is reported once per launch.
        if (bundle == null) {
            // readSpec may return null; reportEvent is still called with it, but the push log only
            // runs when a spec exists.
            ReportSpec intentReceipt = MessageReceiptRound.readSpec(getIntent());
                MessageReceiptRound.reportEvent(this, intentReceipt, "opened", System.currentTimeMillis(), null, true);
            if (intentReceipt != null) {
                EventLogger.logPush("opened", "earthquake-report", intentReceipt.id, null, null, null, null);
            }
        }
        logMemoryUsage("Activity建立開始");
        setContentView(LayoutRes2.activity_earthquake_report_item);
        // Automatic screen-view logging is turned off because onResume logs the view itself,
        // together with the report id.
        this.autoLogScreenView = false;
        try {
            Bundle extras = getIntent().getExtras(); // 🔴 先安全獲取Intent
            // Without extras there is nothing to show, so the screen closes at once.
            if (extras == null) {
                finish(); // 沒有數據，結束畫面
                return;
            }
            // A null result leaves report null, which sends onCreate to the finish call in the
            // final else branch.
            QuakeReports.Report earthquakeData = QuakeReportIntentData.fromBundle(extras); // 傳入安全數據
            if (earthquakeData != null) {
            this.report = earthquakeData;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EarthquakeReportItemActivity：extractEarthquakeDataFromIntent 讀不到地震資料", e);
            finish();
            return;
        }
        if (this.report!=null) {
            toolbar = findViewById(IdRes.toolbar);
            if (toolbar != null) {
                // setTitle runs after setSupportActionBar, so the title lands on this toolbar.
                setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
                    // 設置返回按鈕
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);  // 顯示返回按鈕
                }
                setTitle("地震報告");
            }
            // 1. 初始化圖片檢視器
            imageView = findViewById(DetailIds.imageview);
            if (imageView != null) {
                // 設置基本配置
                    imageView.setMinZoom(1.0f);
                    imageView.setMaxZoom(5.0f); // 最大縮放倍數
                    // The long-press listener gets index 0 and this activity.
                    imageView.setOnLongClickListener(new LongPressListener(0, this));
            }
             if (report !=null){
                   View rowBody = findViewById(DetailIds.row_body);
                   if (rowBody != null) {
                       // The binder fills the summary row from the report.
                       QuakeReportBinder.bind(rowBody, report);
                   }
                   View rowExpanded = findViewById(DetailIds.row_expanded);
                   if (rowExpanded != null) {
                       // The expanded row is hidden, so only the summary shows on this page.
                       rowExpanded.setVisibility(View.GONE);
                   }
                   // 1. 基本颜色信息 and 2. 地震基本信息 are set by QuakeReportBinder.bind above;
                   // the station part belongs to the expanded row, hidden on this page.
                    if (report != null) {
                        String imageUrl = report.imageUrl;
                        if (imageUrl != null) {

                               // The progress bar is shown before the request starts; the listener
                               // and the target both get this activity and the URL.
                               findViewById(DetailIds.progressBar).setVisibility(View.VISIBLE);
                                logMemoryUsage("圖片載入開始");
                            // 🔴 載入圖片
                            DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;

                            // override(1280,960) bounds the decoded size instead of decoding at
                            // full resolution; the memory cache stays enabled, so reopening the
                            // same URL can reuse the bitmap.
                            RequestOptions options = new RequestOptions()
                                    .set(DownsampleStrategy.OPTION, strategy)
                                    .priority(Priority.HIGH)
                                    .format(DecodeFormat.DEFAULT)
                                    .skipMemoryCache(false)
                                    .override(1280,960);
                            // Glide.with(this) ties the request to this activity's lifecycle.
                            RequestBuilder<Bitmap> imageRequest = Glide.with(this)
                                    .asBitmap()
                                    .load(imageUrl)
                                    .apply(options)
                                    .listener(new ImageLoadCallback(this, 0, imageUrl));
                            imageRequest.into(new BitmapTarget(this, imageUrl));

                            }
                        }
            }
             // The ad and the event handle are set up only when a report was read; the handle is
             // enabled before it is registered.
             String cwaReadId = "2e9e9295-2245-481d-9f6d-feb18ee4418b";
             new AdBannerLoader(this).loadAd(cwaReadId, AdUnitIds.DEFAULT_BANNER);
             String quakeId = "dce88721-abd9-4a6d-9e8a-103fdbcc4604";
             EventHandle eventHandle = EventHandle.of(quakeId);
            eventHandle.enabled = true;
            eventHandle.register(this);
            logMemoryUsage("Activity建立完成");
        }else {
        	// Reached when no report could be read from the extras.
        	finish();}
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu items inflated here are handled in onOptionsItemSelected.
        getMenuInflater().inflate(MenuRes.menu_earthquake_report_item, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 1. 應用不在前台時重新啟動主畫面
         try {
            // If the app is not in the foreground when this screen is destroyed, MainActivity is
            // started; any failure in the check or the launch is ignored.
            if (!CommonUtils.isAppInForeground(this)) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
            }
        } catch (Exception | Error ignored) {}
            // 2. 只做必要清理
            try {
                // Clearing the drawable drops the view's reference to the loaded bitmap.
                if (imageView != null) {
                    // 清除圖片內容
                    imageView.setImageDrawable(null);
                }
                    } catch (Exception e) { }
            logMemoryUsage("Activity銷毀完成");

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int mid = item.getItemId();
        if (mid == DetailIds.main_menu_browser) {
            try {
                // The click is logged even without a report, in which case the id is null.
                String reportid = report != null ? report.id : null;
                Analytics.logClick("quake_cwa_web", "quake_report_detail", reportid);
            } catch (Exception | Error ignored) {}
            if (report != null) {
                try {
                    String detailUrl = report.detailUrl;
                    if (detailUrl != null) {
                        // 使用浏览器打开详细链接
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detailUrl));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        } else if (mid == DetailIds.main_menu_share) {
            shareReport();
        }
        // Every item, including home/up, also goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (toolbar != null) {
            try {
                // 更新 toolbar 顏色
                int[] attrs = {SurfaceColorAttrs.colorOnSurface};
                TypedArray ta = getTheme().obtainStyledAttributes(attrs);
                int colorOnSurface = ta.getColor(0, Color.BLACK);
                ta.recycle();

                toolbar.setTitleTextColor(colorOnSurface);
                // The navigation icon exists only when home-as-up was enabled in onCreate, so it
                // is checked before tinting.
                if (toolbar.getNavigationIcon() != null) {
                    toolbar.getNavigationIcon().setTint(colorOnSurface);
                }

                String txt = Integer.toHexString(colorOnSurface);

            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
         // The screen view is logged on every resume with the report id, replacing the automatic
         // log turned off in onCreate.
         if (report != null) {
             String reportid = report.id;
           try{
           Analytics.logScreenView("quake_report_detail", this, reportid);
           }catch (Error | Exception ignored) {}
          }
    }

}
