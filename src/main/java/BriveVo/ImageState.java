/*
 * A plain mutable holder for a scale, a focus x and y, and a scale type.
 */
package BriveVo;

import android.widget.ImageView;

public final class ImageState
{
    public float focusX;
    public float focusY;
    public float scale;
    public ImageView.ScaleType scaleType;
}
