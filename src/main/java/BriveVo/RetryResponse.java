package BriveVo;

import java.util.ArrayList;

/**
 * The answer to one upload of messages (ViewModelSupport.parseRetryResponse): its HTTP code, the
 * per-message accepted flags (null when the body did not list one per message), the Retry-After
 * delay the server asked for (0 for none) and the flags value its builder passes.
 */
public final class RetryResponse {
    public final int httpCode;
    public final ArrayList<Boolean> accepted;
    public final long retryAfter;
    public final int flags;

    public RetryResponse(int httpCode, ArrayList<Boolean> accepted, long retryAfter, int flags) {
        this.httpCode = httpCode;
        this.accepted = accepted;
        this.retryAfter = retryAfter;
        this.flags = flags;
    }
}
