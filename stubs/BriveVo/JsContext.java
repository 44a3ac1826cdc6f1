// Stand-in for the call context of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

/** The context a native function runs in: the evaluator that resolves its argument expressions. */
public final class JsContext {
    public final Evaluator evaluator;

    public JsContext(Evaluator evaluator) {
        this.evaluator = evaluator;
    }
}
