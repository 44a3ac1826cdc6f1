/*
 * Provides a script-callable "require". It evaluates its single argument to an id string and
 * returns the cached value for that id if there is one; otherwise it calls the factory registered
 * under the id in ScriptModuleRegistry. Unknown ids give UNDEFINED. A factory that throws is
 * logged and returns null without caching. Only BaseFunction results are cached, so other values
 * are rebuilt on every call.
 */
package BriveVo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends BaseFunction {
    public final ScriptModuleRegistry registry;
    /**
     * Keyed by id string and filled only with BaseFunction instances.
     */
    public final HashMap moduleCache = new HashMap();

    public RequireFunction(ScriptModuleRegistry registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final JsValue call(JsContext context, List list) {
        ArgumentValidator.checkArgCount(1, "require", list);
        JsContext ctx = context;
        JsValue idArg = (JsValue) list.get(0);
        String idStr = ((Evaluator) ctx.evaluator).evaluate(ctx, idArg).stringValue();
        HashMap cache = this.moduleCache;

        if (cache.containsKey(idStr)) {
            return (JsValue) cache.get(idStr);
        }

        HashMap registryMap = (HashMap) this.registry.factories;
        JsValue instance;

        if (registryMap.containsKey(idStr)) {
            Callable factory = (Callable) registryMap.get(idStr);

            try {
                Callable factoryToCall = factory;
                instance = (JsValue) factoryToCall.call();
            } catch (Exception e) {
                ErrorLogger.log("Failed to create API implementation: ".concat(String.valueOf(idStr)));
                return null;
            }
        } else {
            instance = JsValue.UNDEFINED;
        }

        JsValue toCache = instance;
        // Non-function results, including UNDEFINED, are returned without caching.
        if (toCache instanceof BaseFunction) {
            cache.put(idStr, (BaseFunction) toCache);
        }

        return instance;
    }
}
