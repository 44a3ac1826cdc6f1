/*
 * Builds a rounded corner into a shape path as one quarter-circle arc, recording both the arc and
 * its matching shadow step.
 */
package BriveVo;

public final class CornerPathBuilder extends Checks {
    @Override
    public final void getCornerPath(OutlinePath shapePath, float interpolation, float size) {
        float radius = size * interpolation;
        shapePath.reset(0.0F, radius, 180.0F, 90.0F);
        float f = radius * 2.0F;
        ArcPathOperation arcOperation = new ArcPathOperation(0.0F, 0.0F, f, f);
        arcOperation.startAngle = 180.0F;
        arcOperation.sweepAngle = 90.0F;
        shapePath.operations.add(arcOperation);
        ArcShadowStep shadowOperation = new ArcShadowStep(arcOperation);
        shapePath.addConnectingShadowIfNecessary(180.0F);
        shapePath.shadowCompatOperations.add(shadowOperation);
        shapePath.endShadowAngle = 270.0F;
        float center = (0.0F + f) * 0.5F;
        float arcRadius = (f - 0.0F) / 2.0F;
        // The arc ends at its 270-degree point, about (radius, 0): with size 10 and interpolation
        // 0.5, radius is 5, the arc's box is 10 by 10 and the end is near (5, 0).
        shapePath.endX = (float) Math.cos(Math.toRadians(270.0)) * arcRadius + center;
        shapePath.endY = arcRadius * (float) Math.sin(Math.toRadians(270.0)) + center;
    }

    public CornerPathBuilder() {
        super(0);
    }
}
