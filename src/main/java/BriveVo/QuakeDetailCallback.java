/*
 * Handles two events of the earthquake GIS screen, picked by kind. Kind 0 receives a report id,
 * looks the report up among the adapter's rows and fills the detail bottom sheet: header texts,
 * detail card, and the report image loaded with Glide into a zoomable view; it then posts a layout
 * task and collapses the earthquake_detail sheet. Any other kind receives a site id and asks the
 * map controller to select that site. Empty ids, a missing adapter or map controller, or an
 * unknown report end the call without changes.
 */
package BriveVo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class QuakeDetailCallback implements EventCallback {
    /**
     * 0 selects the report-detail event; every other value means site selection.
     */
    public final int kind;
    public final EarthquakeReportGISActivity activity;

    public QuakeDetailCallback(EarthquakeReportGISActivity earthquakeReportGISActivity, int i) {
        this.kind = i;
        this.activity = earthquakeReportGISActivity;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                String reportId = (String) obj;
                int i = EarthquakeReportGISActivity.defaultMode;
                EarthquakeReportGISActivity activity = this.activity;
                if (reportId != null && !reportId.isEmpty() && !reportId.isEmpty()) {
                    QuakeReportAdapter2 quakeReportAdapter2 = activity.adapter;
                    QuakeReports.Report report;
                    // Linear scan of the adapter rows where only type 3 rows are checked; the
                    // first with a matching id breaks out with report set, while finishing the
                    // loop falls through to report = null.
                    search: {
                        if (quakeReportAdapter2 != null) {
                            ArrayList items = quakeReportAdapter2.items;
                            int size = items.size();
                            int index = 0;
                            while (index < size) {
                                Object next = items.get(index);
                                index++;
                                AdapterItem adapterItem = (AdapterItem) next;
                                if (adapterItem.type == 3) {
                                    report = adapterItem.report;
                                    if (report != null && reportId.equals(report.id)) {
                                        break search;
                                    }
                                }
                            }
                        }
                        report = null;
                    }
                    // An id with no matching report leaves the sheet untouched.
                    if (report != null) {
                        // Each view is looked up and null-checked on its own, so a layout missing
                        // one of them still fills the rest.
                        View findViewById = activity.findViewById(DetailIds.bottom_sheet_2);
                        if (findViewById != null) {
                            TextView textView = (TextView) findViewById.findViewById(DetailIds.detail_header_time);
                            TextView textView2 = (TextView) findViewById.findViewById(DetailIds.detail_header_diff);
                            TextView textView3 = (TextView) findViewById.findViewById(DetailIds.detail_header_no);
                            if (textView != null) {
                                textView.setText(QuakeReportUtils.formatOriginTime(report));
                            }
                            if (textView2 != null) {
                                textView2.setText(QuakeReportUtils.formatRelativeTime(report));
                            }
                            if (textView3 != null) {
                                // Numbered reports get reportNumber between "第 " and " 號"; other
                                // reports get their title.
                                textView3.setText(QuakeReportUtils.isNumberedReport(report)
                                        ? StringUtils.appendWithSuffix(new StringBuilder("第 "), report.reportNumber, " 號")
                                        : QuakeReportUtils.getReportTitle(report));
                            }
                            View findViewById2 = findViewById.findViewById(DetailIds.detail_card);
                            if (findViewById2 != null) {
                                QuakeReportBinder.bind(findViewById2, report);
                            }
                        }
                        View findViewById3 = activity.findViewById(DetailIds.bottom_sheet_2);
                        if (findViewById3 != null) {
                            TouchImageView touchImageView = (TouchImageView) findViewById3.findViewById(DetailIds.imageview);
                            ProgressBar progressBar = (ProgressBar) findViewById3.findViewById(DetailIds.progressBar);
                            if (touchImageView != null) {
                                // The previous image and zoom are cleared first, so the last
                                // report's picture does not stay visible while the new one loads;
                                // zoom is then bounded to 1x–5x.
                                touchImageView.setImageDrawable(null);
                                touchImageView.currentZoom = 1.0f;
                                touchImageView.resetZoom();
                                touchImageView.setMinZoom(1.0f);
                                touchImageView.setMaxZoom(5.0f);
                                String str = report.imageUrl;
                                // No image URL hides the progress bar (8 is View.GONE) and leaves
                                // the view empty; otherwise the bar is shown (0 is View.VISIBLE)
                                // for the load.
                                if (str == null || str.isEmpty()) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(8);
                                    }
                                } else {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(0);
                                    }
                                    BaseRequestOptions baseOptions = new RequestOptions();
                                    DownsampleStrategy strategy = DownsampleStrategy.AT_MOST;
                                    // Decodes at most 1280x960 with AT_MOST downsampling and
                                    // RGB_565, which takes 2 bytes per pixel instead of 4,
                                    // bounding memory for large report images; disk and memory
                                    // caches stay enabled.
                                    RequestOptions override = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) baseOptions.set(DownsampleStrategy.OPTION,
                                            strategy)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).format(DecodeFormat.PREFER_RGB_565)).skipMemoryCache(false)).override(1280, 960);
                                    // Cancels any earlier request on this view so a slow previous
                                    // load cannot land on top of the new report.
                                    com.bumptech.glide.Glide.with(activity).clear(touchImageView);
                                    // ImageLoadTarget serves as both the request listener and the
                                    // target that receives the drawable, and is given the progress
                                    // bar and image view.
                                    ImageLoadTarget target = new ImageLoadTarget(activity, progressBar, touchImageView);
                                    RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(activity).asDrawable().load(str)
                                            .apply(override).listener(target);
                                    request.into(target);
                                }
                            }
                        }
                        SheetContainer sheetContainer = activity.bottomSheets;
                        if (sheetContainer != null) {
                            BottomSheetController sheet = sheetContainer.getSheet("earthquake_detail");
                            if (sheet != null) {
                                View findViewById4 = activity.findViewById(DetailIds.bottom_sheet_2);
                                View findViewById5 = activity.findViewById(DetailIds.detail_summary_card);
                                if (findViewById4 != null && findViewById5 != null) {
                                    // Posting to the summary card runs the task after the current
                                    // UI-thread work, including the text and binding done above.
                                    findViewById5.post(new TaskDispatcher(14, activity, findViewById4, findViewById5));
                                }
                                // The sheet collapses right away; the posted task runs afterwards.
                                sheet.collapse();
                            }
                        }
                    }
                }
                return;
            default:
                // Null or empty site ids are ignored, as is a call made while the map controller
                // is null.
                String siteId = (String) obj;
                int i2 = EarthquakeReportGISActivity.defaultMode;
                EarthquakeReportGISActivity activity2 = this.activity;
                if (siteId != null && !siteId.isEmpty()) {
                    BaseSiteMapManager baseSiteMapManager = activity2.mapController;
                    if (baseSiteMapManager != null) {
                        baseSiteMapManager.selectSiteById(siteId);
                    }
                }
                return;
        }
    }
}
