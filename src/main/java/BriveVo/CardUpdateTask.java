package BriveVo;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.List;

/**
 * Main-thread step of the town cards: replaces the container's rows with one row per town
 * ("city town"); tapping a row hands that town to the callback. A dead context adds nothing.
 */
public final class CardUpdateTask implements Runnable {
    public final Context context;
    public final LinearLayout container;
    public final List towns;
    public final TownInfoCallback2 callback;
    public final int kind;

    public CardUpdateTask(Context context, LinearLayout container, List towns, TownInfoCallback2 callback, int kind) {
        this.context = context;
        this.container = container;
        this.towns = towns;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!AppUtils2.isContextAlive(context)) {
            return;
        }
        container.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (Object item : towns) {
            TownInfo town = (TownInfo) item;
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setText((town.cityName != null ? town.cityName + " " : "") + (town.townName != null ? town.townName : ""));
            if (callback != null) {
                row.setOnClickListener(v -> callback.onTownInfo(town));
            }
            container.addView(row);
        }
    }
}
