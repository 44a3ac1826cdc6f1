package BriveVo;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The pending answer of an installations request: the first token, id or error set completes
 * its task; later ones are ignored.
 */
public final class ProxyState {
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public void setError(Exception e) {
        this.completion.trySetException(e);
    }

    public void setToken(InstallationToken token) {
        this.completion.trySetResult(token);
    }

    public void setResultCode(String resultCode) {
        this.completion.trySetResult(resultCode);
    }
}
