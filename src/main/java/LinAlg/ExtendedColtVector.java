package LinAlg;

import cern.colt.matrix.impl.DenseDoubleMatrix1D;
import cern.colt.matrix.linalg.Algebra;
import cern.colt.matrix.linalg.Blas;
import cern.colt.matrix.linalg.SeqBlas;

/**
 * Dense vector with in-place BLAS updates that take flag-aware ExtendedColtMatrix operands.
 */
public class ExtendedColtVector extends DenseDoubleMatrix1D {
    int dim;
    public static final Algebra linAlg = Algebra.DEFAULT;
    public static final Blas blas = SeqBlas.seqBlas;

    public int dim() { return size(); }

    public ExtendedColtVector(double[] coords) { 
	super(coords);
	dim = size();
    }

    public ExtendedColtVector(int dim) { 
	super(dim);
	this.dim = size();
    }

    /**
     * Returns a ColtVector, not an ExtendedColtVector, so a copy cannot be passed to methods here
     * that take an ExtendedColtVector.
     */
    public ColtVector deepClone() { return new ColtVector(copy().toArray()); }

    // alpha*x, where alpha is a scalar and x is a this vector
    public void scale(double  alpha) {
	blas.dscal(alpha, this);
    }

    // alpha*x, where alpha is a vector 
    public void scale(double [] alpha) {
	// alpha must have at least size() entries; each entry scales the matching coordinate.
	for(int i=0; i< size(); i++) set(i, alpha[i]*get(i));
    }

    public double dot(ExtendedColtVector y) {
	return blas.ddot(this, y);
    }

    public void plusEquals(ColtVector z) {
	blas.daxpy(1.0, z, this);
    }

    // this := A*this, with A symmetric, using the upper (useUpperHalf = true)
    // or lower triangular portion of A. z is not used.
    public void symmetricTimesEquals(ExtendedColtMatrix A, boolean useUpperHalf, ColtVector z) {
	if( !A.isSymmetric() ) 
	    System.out.println("symmetricTimesEqual: Warning, matrix not flagged as symmetric.");
	// The copy of the old values is the source vector for dsymv, so the input is not overwritten
	// while the product is formed.
	blas.dsymv(useUpperHalf, 1., A, deepClone(), 0., this);
    }

    // this *= A
    // where A is a ExtendedColtMatrix and this is a vector
    public void timesEquals(ExtendedColtMatrix A) {
	// Diagonal is checked before triangular because a diagonal matrix also carries both triangular
	// flags.
	if( A.isDiagonal() ) {
	    for(int i=0; i<size(); i++)
		set(i, A.get(i,i) * get(i));
	    return;
	} else {
	    if( A.isTriangular() ) {
		// dtrmv reads only the flagged triangle of A and writes the product back into this vector
		// in place.
		blas.dtrmv(A.isUpperTriangular(), false, false, 
			   A, this);
		return;
	    }
	}
	// This is not efficient
	// this = A*xOld, computed from a copy of the old vector
	blas.dgemv(false, 1., A, deepClone(), 0., this);
    }

    // scale this by beta and add alpha * op(A) * z, where op transposes A
    // if transposeA is set
    public void plusEquals(double beta, double alpha, ExtendedColtMatrix A, 
			   boolean transposeA, ExtendedColtVector z) {
	// Here z is a separate vector, so no copy is taken; passing this as z would overwrite the
	// input during the product.
	blas.dgemv(transposeA, alpha, A, z, beta, this);
    }

    // scale this by beta and add alpha * ExtendedColtMatrix * ExtendedColtVector
    public void plusEquals(double beta, double alpha, ExtendedColtMatrix A, 
			   ExtendedColtVector z) {
	blas.dgemv(false, alpha, A, z, beta, this);
    }
	
    public void plusEquals(double alpha, ExtendedColtMatrix A, 
			   boolean transposeA, ExtendedColtVector z) {
	blas.dgemv(transposeA, alpha, A, z, 1., this);
    }

    public void plusEquals(double alpha, ExtendedColtMatrix A, 
			   ExtendedColtVector z) {
	blas.dgemv(false, alpha, A, z, 1., this);
    }

    public void plusEquals(double alpha, ExtendedColtVector z) {
	blas.daxpy(alpha, z, this);
    }	

    public void symmetricPlusEquals(double beta, double alpha, ExtendedColtMatrix A, 
				    boolean useUpperHalf, ExtendedColtVector z) {
	if( !A.isSymmetric() ) 
	    System.out.println("symmetricPlusEquals: Warning, matrix not flagged as symmetric."); 
	// dsymv reads only the chosen triangle of A; the symmetric flag only triggers the warning and
	// does not change the result.
	blas.dsymv(useUpperHalf, alpha, A, z, beta, this);
    }

    public void symmetricPlusEquals(double alpha, ExtendedColtMatrix A, 
				    boolean useUpperHalf, ExtendedColtVector z) {
	if( !A.isSymmetric() ) 
	    System.out.println("symmetricPlusEquals: Warning, matrix not flagged as symmetric.");
	blas.dsymv(useUpperHalf, alpha, A, z, 1., this);
    }

    /* compute Euclidean norm of this vector */
    public double L2Norm() {
	return blas.dnrm2(this);
    }

    /* compute L1 norm of this vector */
    public double L1Norm() {
	double sum = 0.;
	for(int i=0; i<size(); i++)
	    sum += Math.abs(get(i));
	return sum;
    }

    public static void main(String [] args) {
	ExtendedColtVector x = new ExtendedColtVector(new double[] {1., 2., 3., 4., 5.});
	ExtendedColtVector y = new ExtendedColtVector(new double[] {1., 2., 3., 4., 5.});
	System.err.println("x: " + x.toString());
	System.err.println("y: " + y.toString());
	System.out.println("Solution\n" + x.toString());
    }  
}
