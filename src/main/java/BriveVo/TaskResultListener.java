/*
 * Callback that receives a MenuBuilder result.
 */
package BriveVo;

import androidx.appcompat.view.menu.MenuBuilder;

public interface TaskResultListener {
    void onResult(MenuBuilder result);
}
