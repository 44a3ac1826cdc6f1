// Stand-in for the Mobile Ads SDK internal listener of a JavaScript-engine query: a response, or the engine's promise rejected (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public interface ResponseListener {
    void onResponse(QueryResult result);

    void onRejected();
}
