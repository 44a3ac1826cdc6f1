/*
 * Continuation that starts the mapper fetch for the stored request once an earlier fetch finishes,
 * and logs that fetch under 15303.
 */
package BriveVo;

import java.util.List;

public final class FutureMapper implements AsyncFunction {
    // Selects between the single and the combined fetch continuation.
    public final int kind;

    public final CapRepository repository;

    public final ForecastMessage request;

    public FutureMapper(CapRepository capRepository, ForecastMessage forecastMessage, int kind) {
        this.kind = kind;
        this.repository = capRepository;
        this.request = forecastMessage;
    }

    @Override
    public final AdResult apply(Object obj) {
        int kind = this.kind;
        ForecastMessage forecastMessage = this.request;
        CapRepository capRepository = this.repository;
        // Both kinds ignore the incoming value and do the same work. The casts only require a Void
        // for kind 0 and a List otherwise; a non-null value of another type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                Void ignored = (Void) obj;
                AdResult future = capRepository.mapper.fetch(forecastMessage);
                capRepository.logger.log(15303, future);
                return future;
            }
            default: {
                List results = (List) obj;
                AdResult future = capRepository.mapper.fetch(forecastMessage);
                capRepository.logger.log(15303, future);
                return future;
            }
        }
    }
}
