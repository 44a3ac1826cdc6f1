/*
 * Draws an edge as a right-angled triangle centred on the edge's center, with each leg as long as
 * size. For size 10, the base points sit 7.07 on either side of the center at y 2.93, and the apex
 * sits at y -4.14.
 */
package BriveVo;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float size;

    public TriangleEdgeTreatment(float f) {
        super();
        this.size = f - 0.001f;
    }

    @Override
    public final void getEdgePath(float f, float f2, float f3, ShapePath shapePath) {
        double d = this.size;
        float sqrt = (float) ((Math.sqrt(2.0d) * d) / 2.0d);
        float sqrt2 = (float) Math.sqrt(Math.pow(d, 2.0d) - Math.pow(sqrt, 2.0d));
        float sqrt3 = (float) (-((Math.sqrt(2.0d) * d) - d));
        shapePath.reset(f2 - sqrt, sqrt3 + sqrt2, 270.0f, 0.0f);
        shapePath.lineTo(f2, sqrt3);
        shapePath.lineTo(f2 + sqrt, sqrt3 + sqrt2);
    }
}
