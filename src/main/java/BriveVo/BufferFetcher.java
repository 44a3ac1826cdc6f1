package BriveVo;

import android.app.Application;

/**
 * Holds the shared ApiClient that ObserveImageViewModel loads its image indexes through; the
 * ViewModel factory builds one from the Application.
 */
public final class BufferFetcher {
    /** Always an ApiClient; callers cast it. */
    public final Object client;

    public BufferFetcher(Application app) {
        this.client = ApiClient.getInstance(app.getApplicationContext());
    }
}
