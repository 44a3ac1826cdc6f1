package BriveVo;

public final class OffsetLineRenderer extends ChartRenderer {
    public final TriangleEdgeTreatment delegate;
    public final float offset;

    public OffsetLineRenderer(TriangleEdgeTreatment triangleEdgeTreatment, float f) {
        super(0);
        this.delegate = triangleEdgeTreatment;
        this.offset = f;
    }

    @Override // ChartRenderer
    public final boolean isInverted() {
        return true;
    }

    @Override // ChartRenderer
    public final void drawShifted(float f, float f2, float f3, ShapePath shapePath) {
        // Only the second coordinate changes: f2 10 with offset 4 reaches the delegate as 6.
        this.delegate.drawShifted(f, f2 - this.offset, f3, shapePath);
    }
}
