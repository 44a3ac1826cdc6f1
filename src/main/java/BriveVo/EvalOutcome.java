package BriveVo;

/**
 * The outcome of a raw POST (ApiClient.postBody): the HTTP status code and the response text.
 * Also the outcome of an evaluation (condition rules, log upload): status 1 pass/ok, 2 retry
 * (or invalid), 3 fail, with the key it concerns (the failing rule, the upload's report code)
 * and a message; kind 0 for condition rules, 1 for log uploads.
 */
public final class EvalOutcome {
    public final int statusCode;
    public final String body;

    public final String key;
    public final int status;
    public final int kind;
    public final String message;

    public EvalOutcome(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
        this.key = null;
        this.status = 0;
        this.kind = 0;
        this.message = null;
    }

    public EvalOutcome(String key, int status, int kind, String message) {
        this.statusCode = 0;
        this.body = null;
        this.key = key;
        this.status = status;
        this.kind = kind;
        this.message = message;
    }
}
