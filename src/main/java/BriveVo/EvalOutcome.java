package BriveVo;

/**
 * The outcome of a raw POST (ApiClient.postBody): the HTTP status code and the response text.
 */
public final class EvalOutcome {
    public final int statusCode;
    public final String body;

    public EvalOutcome(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
