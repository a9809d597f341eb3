/*
 * Dense double vector with in-place arithmetic built on Colt's sequential BLAS. Mutating methods
 * overwrite this vector and return it, so calls can be chained. timesEquals picks its product
 * routine from the structure flags the matrix reports. main runs the general and the
 * lower-triangular product on the same input vector.
 */
package LinAlg;

import cern.colt.matrix.impl.DenseDoubleMatrix1D;
import cern.colt.matrix.linalg.Algebra;
import cern.colt.matrix.linalg.Blas;
import cern.colt.matrix.linalg.SeqBlas;

public class ColtVector extends DenseDoubleMatrix1D {
    int dim;
    public static final Algebra linAlg = Algebra.DEFAULT;
    public static final Blas blas = SeqBlas.seqBlas;

    public int dim() { return size; }
    /**
     * Entries are compared with exact double equality; a length mismatch returns false at once,
     * and the loop stops at the first differing entry.
     */
    public boolean isEqual(ColtVector y) {
	int n = dim();
	boolean test = (n == y.dim());
	if( test ) {
	    for(int i=0; i < n && test; i++)
		if( getQuick(i) != y.getQuick(i) ) test = false;
	}
	return test;
    }

    public ColtVector(double[] coords) { 
	super(coords);
	dim = size();
    }

    public ColtVector(int dim) { 
	super(dim);
	this.dim = size();
    }

    public ColtVector deepClone() { return new ColtVector(copy().toArray()); }
    public ColtVector setZero() {
	for(int i=0; i< size(); i++) set(i, 0.);
	return this;
    }
    // set all entries of this to z
    public ColtVector setEqual(ColtVector z) {
	// z must be at least as long as this vector, since only this vector's size entries are read
	// from it.
	for(int i=0; i<size(); i++) set(i, z.get(i));
	return this;
    }

    public double dot(ColtVector y) {
	return blas.ddot(this, y);
    }

    // scale this vector by alpha
    public ColtVector scale(double alpha) {
	blas.dscal(alpha, this);
	return this;
    }

    // this += z
    public ColtVector plusEquals(ColtVector z) {
	blas.daxpy(1.0, z, this);
	return this;
    }

    // this *= A
    public ColtVector timesEquals(ColtMatrix A) {
	// A diagonal matrix just scales each entry, e.g. diag(2,3) times (1,1) gives (2,3).
	if( A.isDiagonal() ) {
	    for(int i=0; i<size(); i++)
		set(i, A.get(i,i) * get(i));
	} else {
	    // dtrmv works in place, and the upper flag tells it which triangle of A to read; when it
	    // is false the lower triangle is used.
	    if( A.isTriangular() ) {
		blas.dtrmv(A.isUpperTriangular(), false, false, 
			   A, this);
	    } else {
		// this = A*xOld, computed from a copy of the old vector
		// This is not efficient but works
		blas.dgemv(false, 1., A, deepClone(), 0., this);
	    }
	}
	return this;
    }

    // symmetric matrix-vector product, using either the lower triangular
    // portion of A (useUpperHalf = false) or upper (true)
    public ColtVector symmetricTimesEquals(ColtMatrix A, boolean useUpperHalf) {
	if( !A.isSymmetric() ) 
	    System.out.println("symmetricTimesEqual: Warning, matrix not flagged as symmetric.");
	// The input is a copy because dsymv overwrites this vector while it still reads x.
	blas.dsymv(useUpperHalf, 1., A, deepClone(), 0., this);
	return this;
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
	ColtVector x = new ColtVector(new double[] {1., 0., 2.});
	ColtVector z = new ColtVector(3);

	System.out.println("\n\nCHECKING GENERAL PRODUCT Ax:\n");
	ColtMatrix A = new ColtMatrix(new double[][] {{1., 1., 2.},
						      {2., 1., 2.},
						      {0., 3., 1.} });
	System.out.println("Matrix A: " + A.toString());
	z.setEqual(x);
	System.out.println("Vector x: " + z.toString());
	// With x=(1,0,2) the rows give 1+0+4, 2+0+4 and 0+0+2, so Ax=(5,6,2).
	z.timesEquals(A);
	System.out.println("Vector Ax: " + z.toString());


	System.out.println("\n\nCHECKING LOWER TRIANGULAR PRODUCT Ax:\n");
	A = new ColtMatrix(new double[][] {{2., 0., 0.},
					       {3., 1., 0.},
					       {1., 2., 1.}} );
	// Setting the flag routes timesEquals to dtrmv; for x=(1,0,2) the product is (2,3,3).
	A.setFlagIsLowerTriangular( true );
	System.out.println("Matrix A: " + A.toString());
	z.setEqual(x);
	System.out.println("Vector x: " + z.toString());
	z.timesEquals(A);
	System.out.println("Vector Ax: " + z.toString());
    }  
}
