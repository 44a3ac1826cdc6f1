package BriveVo;

import android.os.Bundle;

/**
 * One request to Play services' token service: its id, what it asks (1: a token), the request
 * bundle and whether an answer is expected (1).
 */
public final class ServiceRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int expectsAnswer;

    public ServiceRequest(int requestId, int what, Bundle data, int expectsAnswer) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.expectsAnswer = expectsAnswer;
    }
}
