/*
 * Hands one asynchronous result to an ApiCallback. Kind 0 passes the value to onSuccess as a List;
 * any other kind describes the value as a Throwable and calls onError.
 */
package BriveVo;

import java.util.List;

public final class ListResultCallback implements ResultConsumer {
    public final ApiCallback target;
    public final int kind;

    public ListResultCallback(ApiCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ApiCallback target = this.target;
        switch (kind) {
            case 0:
                target.onSuccess((List) obj);
                return;
            default:
                target.onError(ErrorMessages.describe((Throwable) obj));
                return;
        }
    }
}
