package LinAlg;

/**
 * The dense matrix that vectors and the triangular storage classes take; all of its structure
 * flags and arithmetic come from ExtendedColtMatrix.
 */
public class ColtMatrix extends ExtendedColtMatrix {
    /**
     * Adds no fields or methods, so it behaves exactly as ExtendedColtMatrix.
     */
    public ColtMatrix(double[][] entries) {
	super(entries);
    }
}
