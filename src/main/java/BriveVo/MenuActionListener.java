package BriveVo;
import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

/**
 * Callback for events of a {@link MenuBuilder}.
 */
public interface MenuActionListener {

    boolean onItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
