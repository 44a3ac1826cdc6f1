/*
 * Holds the name text and check icon for one favorite-location row in LocationListAdapter. When
 * the layout has a drag handle, touches on it are routed to a TouchDispatcher of type 4 that
 * receives this holder.
 */
package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FavoriteViewHolder extends BaseViewHolder {
    public final LocationListAdapter adapter;
    public final TextView nameText;
    public final ImageView checkIcon;
    
    public FavoriteViewHolder(LocationListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameText = itemView.findViewById(IdRes.text_name);
        this.checkIcon = itemView.findViewById(IdRes.icon_check);
        
        View dragHandle = itemView.findViewById(IdRes.drag_handle);
        if (dragHandle != null) {
            dragHandle.setOnTouchListener(new TouchDispatcher(4, this));
        }
    }
}
