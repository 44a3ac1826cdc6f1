/*
 * Routes one asynchronous result to a ResultCallback. With kind 0 the value is cast to
 * StoreCatalog and passed to onSuccess; any other kind treats the value as a Throwable and reports
 * its description through onError.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalog;

public final class StoreCatalogCallback implements ResultConsumer {
    public final ResultCallback target;
    public final int kind;

    public StoreCatalogCallback(ResultCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ResultCallback target = this.target;
        switch (kind) {
            case 0:
                target.onSuccess((StoreCatalog) obj);
                return;
            default:
                target.onError(ErrorMessages.describe((Throwable) obj));
                return;
        }
    }
}
