/*
 * Fits a parabola to three samples and records its vertex, the value there, whether it opens
 * downward, and its real roots. It also counts how many of those roots lie within [-1, 1].
 */
package BriveVo;

public final class QuadraticSolver {
    public final boolean opensDown;
    public final double minimum;
    public final double vertex;
    public final double root1;
    public final double root2;
    public final int rootCount;

    // Parabola through the values at x = -1, 0 and 1
    public QuadraticSolver(double profitAt0, double profitAtHalf, double profitAt1) {
        // Example: samples 3, -1, 3 give a = 4 and b = 0, so the vertex is 0, the minimum is -1,
        // the discriminant is 16, and the roots are -0.5 and 0.5, both counted.
        double a = (profitAt1 + profitAt0) * 0.5 - profitAtHalf;
        double b = (profitAt1 - profitAt0) * 0.5;
        vertex = -b / (2.0 * a);
        minimum = (a * vertex + b) * vertex + profitAtHalf;
        opensDown = a < 0.0;

        double discriminant = b * b - 4.0 * a * profitAtHalf;

        if (discriminant >= 0.0) {
            // Dividing by |a| keeps root1 no greater than root2, whichever way the parabola opens.
            double rootOffset = Math.sqrt(discriminant) * 0.5 / Math.abs(a);
            root1 = vertex - rootOffset;
            root2 = vertex + rootOffset;
            int count = 0;
            if (Math.abs(root1) <= 1.0) count++;
            if (Math.abs(root2) <= 1.0) count++;
            rootCount = count;
        } else {
            root1 = Double.NaN;
            root2 = Double.NaN;
            rootCount = 0;
        }
    }

    public double getRoot() {
        // Prefers the smaller root unless it lies left of -1; for example, roots -2 and 0.3 give
        // 0.3.
        return root1 < -1 ? root2 : root1;
    }
}
