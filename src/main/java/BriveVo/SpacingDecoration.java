package BriveVo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.city.AllTownGridInCityView;

/**
 * Gaps between the cards of the forecast grids. In card mode (layout mode 0) each card gets 3dp
 * on every side, so neighbours stand 6dp apart; list mode (1) and region headers get none.
 * Kind 0: the all-towns grid of a county (AllTownGridInCityView); kind 2: the county forecast
 * page (CityForecastView), whose header rows span the width.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object owner;

    public SpacingDecoration(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int mode;
        if (kind == 2) {
            CityForecastView page = (CityForecastView) owner;
            mode = page.layoutMode;
            int position = parent.getChildAdapterPosition(view);
            CityForecastAdapter adapter = page.cityAdapter;
            if (adapter != null && position >= 0 && position < adapter.items.size()
                    && adapter.items.get(position).type == 0) {
                return;
            }
        } else {
            mode = ((AllTownGridInCityView) owner).layoutMode;
        }
        if (mode != 0) {
            return;
        }
        int gap = Math.round(3 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
