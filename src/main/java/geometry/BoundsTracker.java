package geometry;

/**
 * Widens bounds [minX, maxX, minY, maxY] to cover points mapped through a 4x4 column-major matrix.
 */
public final class BoundsTracker {
    public boolean affine;
    public double[] matrix;
    public double[] bounds;

    /**
     * Maps (x, y) to (m0*x + m4*y + m12, m1*x + m5*y + m13), each divided by
     * w = m3*x + m7*y + m15 unless the matrix is affine, and widens the bounds to cover it.
     */
    public void include(double x, double y) {
        double[] m = this.matrix;
        double mappedX = m[0] * x + m[4] * y + m[12];
        double mappedY = m[1] * x + m[5] * y + m[13];
        if (!this.affine) {
            double w = m[3] * x + m[7] * y + m[15];
            mappedX /= w;
            mappedY /= w;
        }
        this.bounds[0] = Math.min(this.bounds[0], mappedX);
        this.bounds[1] = Math.max(this.bounds[1], mappedX);
        this.bounds[2] = Math.min(this.bounds[2], mappedY);
        this.bounds[3] = Math.max(this.bounds[3], mappedY);
    }
}
