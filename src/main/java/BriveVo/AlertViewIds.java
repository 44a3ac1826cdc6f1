/*
 * Groups named integer identifiers as static fields of an abstract class, which cannot be
 * instantiated directly, so callers read them as AlertViewIds.name.
 */
package BriveVo;

public abstract class AlertViewIds {

    /**
     * These fields are not final, so callers read them at run time instead of having the values
     * inlined.
     */
    public static int
            ad_banner=2131361897
                    ,cap_location_scope=2131362166
                    ,debug_url=2131362269
                    ,description=2131362287
                    ,expires=2131362487
                    ,header_padding=2131362578
                    ,headline=2131362581
                    ,instruction=2131362688
                    ,recycler_view=2131363133
                    ,senderName=2131363265
                    ,sent=2131363266
                    ,swipeRefreshLayout=2131363386
                    ,webView=2131363698
            ;
}
