package BriveVo;

import java.io.IOException;

public interface NetworkCallback {
    void onFailure(HttpCall call, IOException exception);

    void onResponse(HttpCall call, Response2 response);
}
