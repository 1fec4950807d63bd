package unnamed;

import java.util.Locale;

/**
 * A line in a two-dimensional space defined by the general form of a line equation,
 * {@code ax + by + c = 0}. Immutable.
 */
public final class LineEquation {

    /**
     * Coefficient of X in the line equation.
     */
    public final float lineA;
    /**
     * Coefficient of Y in the line equation.
     */
    public final float lineB;
    /**
     * The line equation constant.
     */
    public final float lineC;

    /**
     * Constructs a {@link LineEquation} through the given two points.
     *
     * @throws IllegalArgumentException if both of the values of a and b are 0.
     */
    public LineEquation(float x1, float y1, float x2, float y2) {
        // Chosen so both points satisfy ax + by + c = 0. For example, (0,0) and (2,2) give 2x - 2y
        // = 0.
        final float a = (y2 - y1);
        final float b = (x1 - x2);

        // Check line definition validity
        if ((a == 0) && (b == 0)) {
            // Thrown only when both points are identical.
            throw new IllegalArgumentException("The values of a and b must not both be 0.");
        }

        // For example, (1,0) and (1,5) give a = 5, b = 0, c = -5, which is the line x = 1.
        final float c = (y1 * (x2 - x1)) + (x1 * (y1 - y2));

        this.lineA = a;
        this.lineB = b;
        this.lineC = c;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LineEquation)) {
            return false;
        } else {
            LineEquation other = (LineEquation) obj;
            // Comparison is exact on the coefficients, so the same line built from other points
            // (scaled coefficients) is not equal.
            return this.lineA == other.lineA && this.lineB == other.lineB && this.lineC == other.lineC;
        }
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.lineA) * 54 + Float.floatToIntBits(this.lineB) * 31
                + Float.floatToIntBits(this.lineC);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "{ a:%.1f, b:%.1f, c:%.1f }", this.lineA, this.lineB, this.lineC);
    }
}
