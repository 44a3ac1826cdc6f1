package BriveVo;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;

/** One day cell of the almanac's month strip; a tap selects that day (ButtonClickListener kind 2). */
public final class AlmanacDayHolder extends RecyclerView.ViewHolder {
    public final AlmanacActivity almanacActivity;
    public final TextView textView;

    public AlmanacDayHolder(AlmanacActivity almanacActivity, TextView textView) {
        super(textView);
        this.almanacActivity = almanacActivity;
        this.textView = textView;
        textView.setOnClickListener(new ButtonClickListener(2, this));
    }
}
