/*
 * Orders three kinds of display items chosen by mode: 0 compares ErmiDisplayItem, 1 compares
 * RainfallDisplayItem, and any other value compares UviDisplayItem. The sortKey ordinal selects
 * the field that is compared. Each branch negates its result unless descending is true, so one
 * comparator serves both sort directions.
 */
package BriveVo;

import java.util.Comparator;
import java.util.List;

public final class ItemComparator2 implements Comparator {
   public final int mode;
   public final SortKey sortKey;
   // When false the natural order is reversed.
   public final boolean descending;

   public ItemComparator2(SortKey sortKey, boolean descending, int mode) {
      this.mode = mode;
      this.sortKey = sortKey;
      this.descending = descending;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.mode) {
         case 0: {
            ErmiDisplayItem item1 = (ErmiDisplayItem) first;
            ErmiDisplayItem item2 = (ErmiDisplayItem) second;
            int result;
            // Ordinals 0, 1 and 3 all compare station ids, and ordinal 2 compares the ERMI value
            // with Float.compare. Unknown ordinals treat the two items as equal.
            switch (this.sortKey.ordinal()) {
               case 0:
               case 1:
                  result = item1.getStationId().compareTo(item2.getStationId());
                  break;
               case 2:
                  result = Float.compare(item1.getErmiValue(), item2.getErmiValue());
                  break;
               case 3:
                  item1.getStationId();
                  String stationId = item1.getStationId();
                  item2.getStationId();
                  result = stationId.compareTo(item2.getStationId());
                  break;
               case 4:
                  // Reading times compare as text; a station without a reading sorts first.
                  String time1 = item1.measurement != null && item1.measurement.time != null ? item1.measurement.time : "";
                  String time2 = item2.measurement != null && item2.measurement.time != null ? item2.measurement.time : "";
                  result = time1.compareTo(time2);
                  break;
               default:
                  result = 0;
            }

            // Example: ERMI values 3.0 and 5.0 give -1; with descending false the return is 1, so
            // 5.0 sorts first.
            return !this.descending ? -result : result;
         }
         case 1: {
            RainfallDisplayItem item1 = (RainfallDisplayItem) first;
            RainfallDisplayItem item2 = (RainfallDisplayItem) second;
            int result;
            // Ordinal 1 compares site names and ordinal 2 compares values; every other ordinal
            // falls back to the display name.
            switch (this.sortKey.ordinal()) {
               case 1:
                  result = item1.site.name.compareTo(item2.site.name);
                  break;
               case 2:
                  float value1 = item1.getValue();
                  float value2 = item2.getValue();
                  // Negative values mean no data and sort before real values.
                  if (value1 < 0.0F && value2 < 0.0F) {
                     result = 0;
                  } else if (value1 < 0.0F) {
                     result = -1;
                  } else if (value2 < 0.0F) {
                     result = 1;
                  } else {
                     // Example: -1 against 0.5 gives -1 before negation, so a missing value ranks
                     // below any real one.
                     result = Float.compare(value1, value2);
                  }
                  break;
               default:
                  result = item1.getDisplayName().compareTo(item2.getDisplayName());
                  break;
            }

            return !this.descending ? -result : result;
         }
         default: {
            UviDisplayItem item1 = (UviDisplayItem) first;
            UviDisplayItem item2 = (UviDisplayItem) second;
            List sortFields = UviDataSource.sortFields;
            int result;
            switch (this.sortKey.ordinal()) {
               case 0:
               case 1:
                  result = item1.getStationId().compareTo(item2.getStationId());
                  break;
               case 2:
                  result = Integer.valueOf(item1.getUviValue()).compareTo(Integer.valueOf(item2.getUviValue()));
                  break;
               case 3:
                  result = item1.getCountyName().compareTo(item2.getCountyName());
                  break;
               case 4:
                  // Millisecond timestamps compare numerically, so a later reading ranks higher
                  // before negation.
                  result = Long.valueOf(item1.timestampMillis).compareTo(Long.valueOf(item2.timestampMillis));
                  break;
               // Any ordinal above 4 falls back to the station id, like ordinals 0 and 1.
               default:
                  result = item1.getStationId().compareTo(item2.getStationId());
                  break;
            }

            return !this.descending ? -result : result;
         }
      }
   }
}
