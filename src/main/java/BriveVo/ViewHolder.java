/*
 * Plain view holder that only hands its item view to BaseViewHolder.
 */
package BriveVo;

import android.view.View;

public final class ViewHolder extends BaseViewHolder {
	public ViewHolder(View itemView) {
		super(itemView);
	}
}
