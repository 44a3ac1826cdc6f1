package BriveVo;

/**
 * An ad the loader got back: its settings bundle, the ad unit it was requested for and the
 * response id the server gave it. markLoaded records that it reached the app.
 */
public class LoadedAd {
    public final Bundle bundle;
    public final Request request;
    public final Response response;
    public boolean loaded;

    public LoadedAd(String adUnit, String responseId) {
        this.bundle = new Bundle();
        this.request = new Request(adUnit);
        this.response = new Response(responseId);
    }

    public synchronized void markLoaded() {
        this.loaded = true;
    }

    public static final class Bundle {
        public final AdSettings config = new AdSettings();
    }

    public static final class Request {
        public final String adUnit;

        public Request(String adUnit) {
            this.adUnit = adUnit;
        }
    }

    public static final class Response {
        public final String responseId;

        public Response(String responseId) {
            this.responseId = responseId;
        }
    }
}
