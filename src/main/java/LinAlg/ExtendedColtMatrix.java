package LinAlg;

import cern.colt.matrix.DoubleMatrix2D;
import cern.colt.matrix.impl.DenseDoubleMatrix2D;
import cern.colt.matrix.linalg.Algebra;
import cern.colt.matrix.linalg.Blas;
import cern.colt.matrix.linalg.CholeskyDecomposition;
import cern.colt.matrix.linalg.SeqBlas;

/* 
   This class is a extended version of Colt's DenseDoubleMatrix2D.
*/


public class ExtendedColtMatrix extends DenseDoubleMatrix2D {
    /**
     * Structure flags that choose the fast paths in vector products; they are only as accurate as
     * the last setFlags or setter call.
     */
    boolean isDiagonal;
    boolean isLowerTriangular;
    boolean isUpperTriangular;
    boolean isSymmetric;

    public static final Algebra linAlg = Algebra.DEFAULT;
    public static final Blas blas = SeqBlas.seqBlas;

    /**
     * These setters trust the caller and do not check the entries.
     */
    void setFlagIsUpperTriangular(boolean flag) {
	isUpperTriangular = flag;
    }
    void setFlagIsLowerTriangular(boolean flag) {
	isLowerTriangular = flag;
    }
    void setFlagIsDiagonal(boolean flag) {
	isDiagonal = flag;
    }
    void setFlagIsSymmetric(boolean flag) {
	isSymmetric = flag;
    }

    public boolean isUpperTriangular() {return isUpperTriangular;}
    public boolean isLowerTriangular() {return isLowerTriangular;}
    public boolean isTriangular() {return( isLowerTriangular  || isUpperTriangular ); }
    public boolean isDiagonal() {return isDiagonal;}
    public boolean isSymmetric() {return isSymmetric;}

    // check and set triangular, diagonal, and symmetric flags on matrix     
    void setFlags() {
	// Non-square matrices get no flags
	int m = rows();
	int n = columns();
	// Non-square matrices get all four flags cleared, so the product routines always take their
	// general path for them.
	if( m != n ) {
	    isLowerTriangular = false;
	    isUpperTriangular = false;
	    isDiagonal = false;
	    isSymmetric = false;
	    return;
	}
	isLowerTriangular = true;
	// Lower triangular means every entry above the diagonal is exactly 0.0; no tolerance is
	// applied.
	for(int i=0; i<m && isLowerTriangular; i++)
	    for(int j=i+1; j<n && isLowerTriangular; j++)
		if( get(i,j) != 0. ) isLowerTriangular=false; 

	isUpperTriangular = true;
	for(int i=0; i<m && isUpperTriangular; i++)
	    for(int j=0; j<i && isUpperTriangular; j++)
		if( get(i,j) != 0. ) isUpperTriangular=false;

	// Example: [[2,0],[0,3]] passes both triangular scans, so it is also flagged diagonal.
	isDiagonal = isLowerTriangular && isUpperTriangular;

	isSymmetric = true;
	// Only the strict lower triangle is compared with its mirror, since the diagonal always
	// matches itself.
	for(int i=0; i<m && isSymmetric; i++)
	    for(int j=0; j<i && isSymmetric; j++)
		if( get(i,j) != get(j,i) ) isSymmetric=false;
    }
    // Copy flags from another matrix of the same size
    void copyFlags(ExtendedColtMatrix A) {
	isDiagonal = A.isDiagonal();
	isLowerTriangular = A.isLowerTriangular();
	isUpperTriangular = A.isUpperTriangular();
	isSymmetric = A.isSymmetric();
    }
    // Swap upper and lower triangular flags (used after transposing matrix)
    void switchTriangularity() {
	boolean lowerTr = isLowerTriangular;
	isLowerTriangular = isUpperTriangular;
	isUpperTriangular = lowerTr;
    }

    public ExtendedColtMatrix(double[][] entries) {
	super(entries);
	setFlags();
    }

    public ExtendedColtMatrix(int rows, int columns) {
	super(rows, columns);
	// Colt's constructor already initializes the matrix to zero.
	setFlags();
    }

    public ExtendedColtMatrix deepClone() { 
	// Flags are copied rather than recomputed, because the entries are identical.
	ExtendedColtMatrix X = new ExtendedColtMatrix(copy().toArray()); 
	X.copyFlags(this);
	return X;
    }


    public ExtendedColtVector row(int i) {
	return new  ExtendedColtVector(viewRow(i).toArray());
    }

    public ExtendedColtVector column(int j) {
	return new  ExtendedColtVector(viewColumn(j).toArray());
    }

    /**
     * Only the triangular flags are carried over, swapped; the diagonal and symmetric flags of the
     * result come from the constructor's own scan.
     */
    public ColtMatrix transpose() {
	ColtMatrix X = new ColtMatrix(linAlg.transpose(this).toArray());
	X.setFlagIsUpperTriangular(isLowerTriangular);
	X.setFlagIsLowerTriangular(isUpperTriangular);
	return X;
    }

    // transpose self, without additional memory requirement
    public void transposeSelf() {
	// Swaps entries across the diagonal in place, which only gives the transpose of a square
	// matrix.
	int m=rows();
	for(int i=0; i<m; i++)
	    for(int j=i+1; j<m; j++) {
		double a_ij = get(i,j);
		double a_ji = get(j,i);
		set(i,j,a_ji); set(j,i,a_ij);
	    }
	// After transposing, the upper triangle holds what was the lower one, so the flags are swapped
	// to match.
	switchTriangularity();
    }

    public ExtendedColtMatrix inverse() {
	ExtendedColtMatrix X = new ExtendedColtMatrix(linAlg.inverse(this).toArray());
	// The inverse of a triangular matrix is triangular of the same kind, and the inverse of a
	// symmetric or diagonal matrix keeps that property too.
	X.copyFlags(this); // inverse preserves upper and lower triangular flags
	return X;
    }
    // Scale *this by alpha:  *this *= alpha
    public void scale(double alpha) {
	blas.dscal(alpha, this);
    }

    // add alpha*A
    // *this = (*this) + alpha*A
    public void plusEquals(double alpha, ExtendedColtMatrix A) {
	blas.daxpy(alpha, A, this);
	// A sum can create or remove zeros anywhere, so the flags are rescanned after every update.
	setFlags();
    }

    // scale this by beta and add alpha * op(A) * op(B), where op transposes
    // its argument if the matching flag is set
    public void plusEquals(double beta, double alpha, ExtendedColtMatrix A, 
			   boolean transposeA, ExtendedColtMatrix B, boolean transposeB) {
	// dgemm writes C = alpha*op(A)*op(B) + beta*C; with beta 0 the old contents of this are
	// discarded.
	blas.dgemm(transposeA, transposeB, alpha, A, B, beta, this);
        setFlags();
    }

    // scale this by beta and add alpha * ExtendedColtMatrix * ExtendedColtMatrix
    public void plusEquals(double beta, double alpha, ExtendedColtMatrix A, ExtendedColtMatrix B) {
	blas.dgemm(false, false, alpha, A, B, beta, this);
        setFlags();
    }

    public void plusEquals(double alpha, ExtendedColtMatrix A, 
			   boolean transposeA, ExtendedColtMatrix B, boolean transposeB) {
	blas.dgemm(transposeA, transposeB, alpha, A, B, 1., this);
        setFlags();
    }

    public void plusEquals(double alpha, ExtendedColtMatrix A, ExtendedColtMatrix B) {
	blas.dgemm(false, false, alpha, A, B, 1., this);
        setFlags();
    }

    
    /* Compute this = A*this
       The product is formed from a copy of *this, since the
       result is written into *this with beta set to zero.
    */
    public void leftTimesEquals(ExtendedColtMatrix A, boolean transposeA) {
	// deepClone is needed because dgemm would otherwise read from the matrix it is overwriting.
	blas.dgemm(transposeA, false, 1., A, deepClone(), 0., this);
        setFlags();
    }

    public void leftTimesEquals(ExtendedColtMatrix A) {
	blas.dgemm(false, false, 1., A, deepClone(), 0., this);
        setFlags();
    }

    public void rightTimesEquals(ExtendedColtMatrix A, boolean transposeA) {
	blas.dgemm(false, transposeA, 1., deepClone(), A, 0., this);
        setFlags();
    }

    public void rightTimesEquals(ExtendedColtMatrix A) {
	blas.dgemm(false, false, 1., deepClone(), A, 0., this);
        setFlags();
    }

    // Solve the system of linear equations AX=B, where A is this matrix
    public ExtendedColtMatrix linearSystemSolution( ExtendedColtMatrix B ) {
	// Non-square systems are solved in the least-squares sense by Algebra.solve.
	DoubleMatrix2D X = linAlg.solve(this, B);
	return new ExtendedColtMatrix( X.toArray());
    }

    // y is given as a ExtendedColtVector
    public ExtendedColtVector  linearSystemSolution( ExtendedColtVector y ) {
	// converting y to a ExtendedColtMatrix is probably inefficient
	int m = y.size();
	// A single-column matrix lets the vector case reuse the matrix solver.
	ExtendedColtMatrix B = new ExtendedColtMatrix(m, 1);
	for (int i=0; i < m; i++) {
	    B.set(i, 0, y.get(i));
	}
	ExtendedColtMatrix X = linearSystemSolution(B);
	return X.column(0);
    }

    public CholeskyDecomposition choleskyDecomposition() {
	return( new CholeskyDecomposition( this ) );
    }
    // Return the lower triangular Cholesky matrix such that the *this equals L*L^T
    public ExtendedColtMatrix choleskyRoot() {
	CholeskyDecomposition CHD = new CholeskyDecomposition( this );
	// A failed decomposition stops the whole JVM, with exit status 1, instead of throwing an
	// exception to the caller.
	if( !CHD.isSymmetricPositiveDefinite() ) {
	    System.out.println("Cholesky: matrix was not symmetric and positive definite\n"+
			       "Exiting...");
	    System.exit(1);
	}
	ExtendedColtMatrix L = new ExtendedColtMatrix( CHD.getL().toArray() );
        // Flags are recomputed so that the result is marked lower triangular.
        L.setFlags();
	return( L );
    }


    public static void main(String [] args) {

	// Checking that constructor initializes matrix entries with zero.
	System.out.println("CHECKING IF CONSTRUCTOR INITIALIZES MATRIX ENTRIES WITH ZERO:\n\n");
	ExtendedColtMatrix X = new ExtendedColtMatrix(2,4);
	System.out.println("Matrix X: " + X.toString() + "\n");


	System.out.println("\n\nSOLVING Ax=y:\n\n");

	ExtendedColtMatrix A = new ExtendedColtMatrix(new double[][] {{1., 2., 1.},
								      {2., 1., 1.}, 
								      {1., 0., 1.}});
	System.out.println("Matrix A: " + A.toString() + "\n");
	ExtendedColtVector y = new ExtendedColtVector(new double[] {2., 2., 2.});
	System.out.println("Vector y: " + y.toString() + "\n");
	ExtendedColtVector x = A.linearSystemSolution( y );
	System.out.println("Solution of Ax=y: " + x.toString() + "\n");
	

	System.out.println("\n\nCHECKING INVERSE:");
	
	X = A.inverse();
	System.out.println("Inverse of A: " + X.toString() + "\n");
    }  
}
