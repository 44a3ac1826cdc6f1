/*
 * Lets an object add entries to a shared map at three collection points: basic, with a context and
 * view, and detailed.
 */
package BriveVo;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface MetricsContributor {
    void contributeBasic(final HashMap<String, AdResult> map);

    void contributeWithView(final HashMap<String, AdResult> map, final Context context, final View view);

    void contributeDetailed(final HashMap<String, AdResult> map);
}
