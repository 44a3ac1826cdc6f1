package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.Comparator;

/**
 * Orders town entries for the town cards. Kind 2 sorts by town code (which groups towns by city,
 * as the location picker does); any other kind by city name, then town name. Null codes and names
 * sort last.
 */
public final class CardSortComparator implements Comparator<Object> {
    public final int kind;

    public CardSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        TownInfo a = (TownInfo) first;
        TownInfo b = (TownInfo) second;
        if (kind == 2) {
            return compareText(a.townId, b.townId);
        }
        int byCity = compareText(a.cityName, b.cityName);
        return byCity != 0 ? byCity : compareText(a.townName, b.townName);
    }

    private static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : 1;
        }
        return b == null ? -1 : a.compareTo(b);
    }
}
