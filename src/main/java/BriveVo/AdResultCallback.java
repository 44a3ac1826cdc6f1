package BriveVo;

import java.util.HashMap;

import okhttp3.HttpUrl;

/**
 * A request matched to a URL-table route (kind 1): the route's template name, its config, the
 * placeholder values taken from the path, and the original URL.
 */
public final class AdResultCallback {
    public final Object name;
    public final Object config;
    public final HashMap<String, String> params;
    public final Object url;
    public final int kind;

    public AdResultCallback(String name, RouteConfig config, HashMap<String, String> params, HttpUrl url, int kind) {
        this.name = name;
        this.config = config;
        this.params = params;
        this.url = url;
        this.kind = kind;
    }
}
