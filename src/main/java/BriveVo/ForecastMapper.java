package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.Forecast;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastAssembler;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.TownNow;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.TownNowAssembler;

import io.reactivex.functions.Function;

/**
 * Turns an API response into the model the town pages show; the kind selects the conversion:
 * 22 TownNow to TownNowItem, 26 Forecast to Town2Day (hourly), 27 Forecast to Town1Week (weekly).
 */
public final class ForecastMapper implements Function<Object, Object> {
    public final int kind;

    public ForecastMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        switch (this.kind) {
            case 22:
                return TownNowAssembler.toTownNowItem((TownNow) response);
            case 26:
                return ForecastAssembler.toTown2Day((Forecast) response);
            default:
                return ForecastAssembler.toTown1Week((Forecast) response);
        }
    }
}
