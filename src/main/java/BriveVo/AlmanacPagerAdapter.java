package BriveVo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;

import java.util.Calendar;

/**
 * The almanac's two pagers. kind 0: one page per day from FIRST_YEAR to LAST_YEAR (big day and
 * lunar date); kind 2 (or any other): the days of the month shown in the strip, the selected one
 * highlighted, each a tap target (AlmanacDayHolder). Text sizes follow largeText, so the
 * large-text toggle swaps in new adapters.
 */
public final class AlmanacPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AlmanacActivity activity;
    public final int kind;

    public AlmanacPagerAdapter(AlmanacActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        if (this.kind == 0) {
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(this.activity.largeText ? 40f : 32f);
            return new RecyclerView.ViewHolder(textView) {
            };
        }
        textView.setPadding(16, 8, 16, 8);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(this.activity.largeText ? 18f : 14f);
        return new AlmanacDayHolder(this.activity, textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlmanacActivity activity = this.activity;
        TextView textView = (TextView) holder.itemView;
        if (this.kind == 0) {
            textView.setText(activity.sectionText(AlmanacActivity.buildDay(AlmanacActivity.dayAt(position)), 0));
            return;
        }
        Calendar date = (Calendar) activity.shownMonth.clone();
        date.set(Calendar.DAY_OF_MONTH, position + 1);
        LunarDate lunarDate = AlmanacActivity.buildDay(date);
        // The lunar day name, or the month name on the first lunar day.
        String lunar = lunarDate.solarDate.day == 1 ? lunarDate.solarDate.monthName() : lunarDate.solarDate.fullName();
        textView.setText((position + 1) + "\n" + lunar);
        textView.setBackgroundColor(position == activity.selectedDayIndex ? 0x33D32F2F : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        if (this.kind == 0) {
            return AlmanacActivity.dayPageCount();
        }
        Calendar month = this.activity.shownMonth;
        return month == null ? 0 : month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
