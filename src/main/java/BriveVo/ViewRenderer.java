/*
 * Creates a view for a marker, then binds marker data to it.
 */
package BriveVo;

import android.view.View;

/**
 * 視圖渲染接口
 */

public interface ViewRenderer {

    View createView(Marker4 marker);

    void bind(Marker4 marker);
}
