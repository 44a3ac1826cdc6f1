/*
 * Predicate whose test depends on kind: 0 matches a cleared WeakReference, 1 a non-zero Integer, 2
 * an existing File, and 3 a null value or one for which ForecastDataChecker.findProblem returns
 * something. Any other kind matches a null 36-hour forecast slice or one with no items. The caller
 * must pass the object type that its kind casts to.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourInTimeSlice;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.function.Predicate;

public final class ValueFilter implements Predicate {
    public final int kind;

    public ValueFilter(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((WeakReference) obj).get() == null;
            case 1:
                return ((Integer) obj).intValue() != 0;
            case 2:
                return ((File) obj).exists();
            case 3:
                return obj == null || ForecastDataChecker.findProblem(obj) != null;
            default:
                ForecastCity36HourInTimeSlice forecastCity36HourInTimeSlice = (ForecastCity36HourInTimeSlice) obj;
                return forecastCity36HourInTimeSlice == null || forecastCity36HourInTimeSlice.forecastCity36HourItems == null || forecastCity36HourInTimeSlice.forecastCity36HourItems.isEmpty();
        }
    }
}
