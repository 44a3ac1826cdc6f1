package BriveVo;

import android.view.View;

public final class ViewHolder extends BaseItemHolder {
	public ViewHolder(View itemView) {
		super(itemView);
	}
}
