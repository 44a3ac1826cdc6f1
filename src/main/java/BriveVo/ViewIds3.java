/*
 * Holds a resource id in a static field that is not final.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

public abstract class ViewIds3 {
    public static int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
}
