/*
 * Material edge treatment that wraps a TriangleEdgeTreatment and forwards each edge-path request
 * to it, with the centre position shifted back by a fixed offset.
 */
package BriveVo;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class OffsetLineRenderer extends EdgeTreatment {
    public final TriangleEdgeTreatment delegate;
    public final float offset;

    public OffsetLineRenderer(TriangleEdgeTreatment triangleEdgeTreatment, float f) {
        super();
        this.delegate = triangleEdgeTreatment;
        this.offset = f;
    }

    // Material's forceIntersection() is package-private, so this cannot override it.
    public final boolean isInverted() {
        return true;
    }

    @Override // EdgeTreatment
    public final void getEdgePath(float f, float f2, float f3, ShapePath shapePath) {
        // Example: an offset of 8 and a centre of 50 make the wrapped treatment draw as if centred
        // at 42.
        this.delegate.getEdgePath(f, f2 - this.offset, f3, shapePath);
    }
}
