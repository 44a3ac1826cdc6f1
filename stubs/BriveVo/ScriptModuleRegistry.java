// Stand-in for the module registry of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** The factories scripts reach with require(id), by id. */
public final class ScriptModuleRegistry {
    public final HashMap<String, Callable<Object>> factories = new HashMap<>();
}
