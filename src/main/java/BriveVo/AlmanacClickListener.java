/*
 * Routes clicks from many almanac screen controls through one listener, choosing the behaviour
 * from the action code given at construction. Each branch logs an analytics event, then either
 * changes state on the AlmanacActivity it holds and asks that activity to redraw, or opens a
 * dialog, the date picker or the moon detail screen. Codes 0 to 8 have their own branches; any
 * other code advances one month.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.AppBarLayout;
import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

public final class AlmanacClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 8 behaves as the next-month button.
     */
    public final int action;
    public final AlmanacActivity activity;

    public AlmanacClickListener(AlmanacActivity almanacActivity, int i) {
        this.action = i;
        this.activity = almanacActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AlmanacActivity almanacActivity0 = this.activity;
                // AlertDialog.setItems passes the tapped position, 0 to 3, to the
                // ActionClickListener built with code 0, so the order of the labels matters to it.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(almanacActivity0, AlmanacStyleIds.AlmanacDialog);
                CharSequence[] options = {"分享圖片", "以檔案傳（不會被壓縮）", "存到相簿", "分享文字"};
                ActionClickListener listener = new ActionClickListener(0, almanacActivity0);
                dialogBuilder.setItems(options, listener);
                dialogBuilder.show();
                return;
            }
            case 1: {
                AlmanacActivity almanacActivity1 = this.activity;
                // Cycles hidden -> week -> month
                int mode = (almanacActivity1.calendarMode + 1) % 3;
                // The new mode is logged, not the old one; from month (2) the next mode is (2 + 1)
                // % 3 = 0, logged as hidden.
                AlmanacActivity.logEvent("almanac_calendar_mode", "state",
                        mode == 0 ? "hidden" : mode == 1 ? "week" : "month");
                almanacActivity1.setCalendarMode(mode);
                return;
            }
            case 2:
                AlmanacActivity almanacActivity = this.activity;
                AlmanacActivity.logEvent("moon_open");
                // Uses the clicked view's context and passes the activity's current latitude and
                // longitude as double extras.
                Context context = view.getContext();
                double d = almanacActivity.latitude;
                double d2 = almanacActivity.longitude;
                Intent intent = new Intent(context, MoonDetailActivity.class);
                intent.putExtra("latitude", d);
                intent.putExtra("longitude", d2);
                context.startActivity(intent);
                return;
            case 3: {
                AlmanacActivity almanacActivity3h = this.activity;
                boolean expanded = almanacActivity3h.hoursExpanded;
                // The flag is flipped before logging and before refreshHours, so both see the new
                // state.
                almanacActivity3h.hoursExpanded = !expanded;
                AlmanacActivity.logEvent("almanac_hours_expand_all", "state", !expanded ? "expand" : "collapse");
                almanacActivity3h.refreshHours();
                return;
            }
            case 4:
                AlmanacActivity almanacActivity2 = this.activity;
                AlmanacActivity.logEvent("almanac_today");
                // The assignment runs before selectDate is called, so selectedDate already holds
                // today inside that call.
                almanacActivity2.selectDate(almanacActivity2.selectedDate = AlmanacActivity.today(), true);
                AppBarLayout appBarLayout = almanacActivity2.appBarLayout;
                // The app bar may be absent; when present it is expanded with animation after the
                // date changes.
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true, true);
                    return;
                }
                return;
            case 5: {
                AlmanacActivity almanacActivity5 = this.activity;
                boolean largeText = almanacActivity5.largeText;
                almanacActivity5.largeText = !largeText;
                AlmanacActivity.logEvent("almanac_large_text", "state", !largeText ? "on" : "off");
                // The size is applied before saving, so the change shows in this session even if
                // saving fails.
                almanacActivity5.applyTextSize();
                boolean newLargeText = almanacActivity5.largeText;
                try {
                    // Saving is best effort: any exception or error from the settings store is
                    // swallowed.
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("ALMANAC_LARGE_TEXT", newLargeText);
                } catch (Exception | Error e) {
                }
                // Rebuild the pagers and return to the page shown before
                int position = almanacActivity5.currentPosition;
                // The page is read first and the restoring flag raised before the adapters are
                // swapped, so the flag is already set while the new adapters attach.
                almanacActivity5.restoringPosition = true;
                almanacActivity5.calendarPager.setAdapter(new AlmanacPagerAdapter(almanacActivity5, 2));
                almanacActivity5.dayPager.setAdapter(new AlmanacPagerAdapter(almanacActivity5, 0));
                // Posting defers the jump back to the saved page until the day pager has handled
                // its new adapter.
                almanacActivity5.dayPager.post(new AlmanacRunnable(almanacActivity5, position, 0));
                return;
            }
            case 6:
                AlmanacActivity.logEvent("almanac_pick_date_open", "method", "title");
                this.activity.openDatePicker();
                return;
            case 7:
                AlmanacActivity.logEvent("almanac_pick_date_open", "method", "month_label");
                this.activity.openDatePicker();
                return;
            case 8:
                AlmanacActivity almanacActivity3 = this.activity;
                AlmanacActivity.logEvent("almanac_month", "state", "prev", "method", "button");
                // Steps back from currentMonthIndex(), so index 5 asks showMonth for 4; no bound
                // is checked here.
                almanacActivity3.showMonth(almanacActivity3.currentMonthIndex() - 1, true);
                return;
            default:
                // Reached for action 9 and any unlisted code; index 5 becomes 6.
                AlmanacActivity almanacActivity4 = this.activity;
                AlmanacActivity.logEvent("almanac_month", "state", "next", "method", "button");
                almanacActivity4.showMonth(almanacActivity4.currentMonthIndex() + 1, true);
                return;
        }
    }
}
