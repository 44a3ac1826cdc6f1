package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuSection;

import java.util.Comparator;
import java.util.Map;

/**
 * Orderings chosen by kind. Kind 3 orders SDUI sections by their "order" value (sections without
 * one go last) and keeps the manifest order among equal values, using the original index map.
 */
public final class SectionComparator implements Comparator {
    public final int kind;
    public final Object data;

    public SectionComparator(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        if (kind == 3) {
            MenuSection a = (MenuSection) o1;
            MenuSection b = (MenuSection) o2;
            int oa = a.order != null ? a.order : Integer.MAX_VALUE;
            int ob = b.order != null ? b.order : Integer.MAX_VALUE;
            if (oa != ob) {
                return Integer.compare(oa, ob);
            }
            Map index = (Map) data;
            return Integer.compare((Integer) index.get(a), (Integer) index.get(b));
        }
        throw new IllegalStateException("SectionComparator kind " + kind);
    }
}
