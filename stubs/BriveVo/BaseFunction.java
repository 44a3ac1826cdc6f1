// Stand-in for a native function of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

import java.util.List;

/** A function scripts call by name; its arguments come as unevaluated expressions. */
public abstract class BaseFunction extends JsValue {
    public final String name;

    public BaseFunction(String name) {
        super(null);
        this.name = name;
    }

    /** Runs the function; arguments are JsValue expressions the context's evaluator resolves. */
    public abstract JsValue call(JsContext context, List arguments);
}
