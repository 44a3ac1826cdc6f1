/*
 * Single-method callback that receives a clicked MenuItem and returns a boolean.
 */
package BriveVo;

import android.view.MenuItem;

public interface MenuItemClickListener 
{
	public boolean onMenuItemClick(MenuItem item);
}
