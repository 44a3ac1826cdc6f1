/*
 * Turns a failure Throwable into a logged error plus a default value, so a failed future can
 * continue with a usable result.
 */
package BriveVo;

public final class ErrorFallback implements ValueMapper {
    // Selects the logged event code and the fallback value.
    public final int kind;
    public final StatusLogger logger;

    public ErrorFallback(StatusLogger eventLogger, int kind) {
        this.kind = kind;
        this.logger = eventLogger;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a Throwable; a non-null value of another type throws
        // ClassCastException.
        Throwable th = (Throwable) obj;
        // Kinds 0 and 5 and any unlisted kind return the default ForecastMessage, and the rest
        // return an empty byte array. Codes are shared: kinds 1 and 2 both log 15310, and kinds 3
        // and 4 both log 15309.
        switch (this.kind) {
            case 0:
                this.logger.logError(15308, th);
                return ForecastMessage.getDefaultInstance();
            case 1:
                this.logger.logError(15310, th);
                return new byte[0];
            case 2:
                this.logger.logError(15310, th);
                return new byte[0];
            case 3:
                this.logger.logError(15309, th);
                return new byte[0];
            case 4:
                this.logger.logError(15309, th);
                return new byte[0];
            case 5:
                this.logger.logError(15308, th);
                return ForecastMessage.getDefaultInstance();
            case 6:
                this.logger.logError(20310, th);
                return new byte[0];
            case 7:
                this.logger.logError(20309, th);
                return new byte[0];
            default:
                this.logger.logError(20308, th);
                return ForecastMessage.getDefaultInstance();
        }
    }
}
