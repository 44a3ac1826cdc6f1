/*
 * Keeps a bottom sheet named detail sized to its content whenever a watched view's height changes.
 * Mode 0 serves an AirQualityActivity and any other mode serves a UVIActivity. Both branches read
 * the second sheet's peek height from the host's bottomSheets and write the result back with
 * setPeekHeight. The two branches differ only in how the content height is measured and in the
 * name of the second sheet.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final int mode;
    public final BaseMapActivity host;
    public final View anchorView;
    public final View listView;
    public final View detailView;

    public LayoutChangeListener2(BaseMapActivity host,
                                 View anchorView,
                                 View listView,
                                 View detailView, int mode) {
        this.mode = mode;
        this.host = host;
        this.anchorView = anchorView;
        this.listView = listView;
        this.detailView = detailView;
    }

    // When the height changes, fits the detail sheet's peek height to its content, capped at 60% of the parent.
    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int orr, int ob) {
        switch (this.mode) {
            case 0: {
                AirQualityActivity uvi = (AirQualityActivity) this.host;
                int animDur = AirQualityActivity.DEFAULT_INDEX;

                // Work happens only when new bottom minus top differs from old bottom minus old
                // top; width-only changes are ignored.
                if ((b - t) != (ob - ot)) {
                    if (uvi.bottomSheets != null) {
                        BottomSheetController listSheet = uvi.bottomSheets.getSheet("detail");
                        if (listSheet != null) {
                            int[] loc1 = new int[2];
                            int[] loc2 = new int[2];
                            anchorView.getLocationInWindow(loc1);
                            detailView.getLocationInWindow(loc2);
                            // Window coordinates make the offset independent of how the two views
                            // are nested: detailView's top minus anchorView's top.
                            int offset = loc2[1] - loc1[1];
                            int peekShelter = offset + detailView.getHeight();
                            // Skips a zero or negative total, for example while the views have no
                            // size yet.
                            if (peekShelter > 0) {
                                // 8dp converted to pixels and rounded; at density 2.75 this is
                                // 22px.
                                int dragHandleH = (Math.round((((8.0f * uvi.getResources().getDisplayMetrics().density)))));
                                BottomSheetController ls = uvi.bottomSheets.getSheet("station_list");
                                int listPeekH = (ls != null) ? ls.behavior.getPeekHeight() : 0;
                                // Example: an offset of 300 and a detail height of 400 give 700,
                                // plus 22 and a station_list peek of 150 gives 872; with a parent
                                // of 1200px the cap is 720, so the peek becomes 720.
                                peekShelter = peekShelter + dragHandleH + listPeekH;
                                int rvH = Math.round((float) (((View) anchorView.getParent()).getHeight() * 0.6f));
                                peekShelter = Math.min(peekShelter, rvH);
                                listSheet.behavior.setPeekHeight(peekShelter, true);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                UVIActivity uvi = (UVIActivity) this.host;
                int h = UVIActivity.DEDFAULT_VALUE_PLACEHOLDER;

                if ((b - t) != (ob - ot)) {
                    if (uvi.bottomSheets != null) {
                        BottomSheetController listSheet = uvi.bottomSheets.getSheet("detail");
                        if (listSheet != null) {
                            int vh = listView.getHeight();
                            // Unlike mode 0, this branch adds listView's height directly, with no
                            // window offset and no drag-handle allowance.
                            int peekShelter = vh + detailView.getHeight();
                            if (peekShelter > 0) {
                                // Here the second sheet is named list, not station_list.
                                BottomSheetController lst = uvi.bottomSheets.getSheet("list");
                                int listPeekH = (lst != null) ? lst.behavior.getPeekHeight() : 0;
                                peekShelter = peekShelter + listPeekH;
                                int rvH = Math.round((float) (((View) anchorView.getParent()).getHeight() * 0.6f));
                                peekShelter = Math.min(peekShelter, rvH);
                                listSheet.behavior.setPeekHeight(peekShelter, true);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
