package BriveVo;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of a page grid. Kind 0, the SDUI page (MenuPageView): a row whose span is 2 (a
 * single-column item or a text/web/image/button block) fills the whole width, other grid items
 * take one column.
 */
public final class CitySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object owner;
    public final int kind;

    public CitySpanSizeLookup(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(int position) {
        if (kind == 0) {
            MenuPageView page = (MenuPageView) owner;
            SduiBlockAdapter adapter = page.adapter;
            if (adapter == null || position < 0 || position >= adapter.menuItems.size()) {
                return 1;
            }
            MenuRow row = (MenuRow) adapter.menuItems.get(position);
            return row.position >= 2 ? page.layoutManager.getSpanCount() : 1;
        }
        if (kind == 1) {
            // Kind 1, the county forecast page (CityForecastView): a region header fills the row.
            CityForecastView page = (CityForecastView) owner;
            CityForecastAdapter adapter = page.cityAdapter;
            if (adapter == null || position < 0 || position >= adapter.items.size()) {
                return 1;
            }
            return adapter.items.get(position).type == 0 ? page.gridLayoutManager.getSpanCount() : 1;
        }
        return 1;
    }
}
