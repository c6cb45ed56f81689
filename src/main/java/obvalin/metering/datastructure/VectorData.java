package obvalin.metering.datastructure;

/**
 * Data structure to store vector data
 */
public class VectorData {
    private final double x;
    private final double y;

    public VectorData(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Method gives length of the vector.
     * @return length of the vector
     */
    public double length() {
        // Euclidean length, e.g. (3, 4) gives 5.
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Method divides each component of vector by given value
     * @param n The number to which vector component will be divided.
     * @return The new VectorData
     */
    public VectorData divide(double n) {
        // Dividing by zero gives infinite or NaN components rather than throwing, as this is
        // double arithmetic.
        return new VectorData(x / n, y / n);
    }

    /**
     * Method subtracts the given vector form the current vector.
     * @param vector The vector to be subtracted.
     * @return The new vector after subtraction.
     */
    public VectorData subtract(VectorData vector) {
        // Returns a new vector; neither operand is changed.
        return new VectorData(x - vector.x, y - vector.y);
    }

}
