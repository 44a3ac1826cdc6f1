/*
 * Receives the outcome of an OkHttp call: an IOException on failure, or the Response otherwise.
 */
package BriveVo;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public interface NetworkCallback {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response);
}
