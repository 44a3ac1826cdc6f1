// Stand-in for the expression evaluator of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

/** Resolves one argument expression to its value in a context. */
public interface Evaluator {
    JsValue evaluate(JsContext context, JsValue expression);
}
