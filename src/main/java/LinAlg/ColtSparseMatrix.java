package LinAlg;

import cern.colt.matrix.DoubleMatrix2D;
import cern.colt.matrix.impl.SparseDoubleMatrix2D;
import cern.colt.matrix.linalg.Algebra;
import cern.colt.matrix.linalg.Blas;
import cern.colt.matrix.linalg.SeqBlas;

/**
 * Sparse Colt matrix with one static helper for solving a linear system; other arithmetic is
 * inherited from SparseDoubleMatrix2D.
 */
public class ColtSparseMatrix extends SparseDoubleMatrix2D {
    public static final Algebra linAlg = Algebra.DEFAULT;
    public static final Blas blas = SeqBlas.seqBlas;

    public ColtSparseMatrix(double[][] entries) {
	super(entries);
    }

    public ColtSparseMatrix(int rows, int columns) { super(rows, columns); }

    // Solve the system of linear equations Ax=y, where A is a sparse matrix
    // etc. Solution vector is returned in column 0 of the DoubleMatrix2D, but
    // here I return it as a ColtVector for convenience.
    public static ColtVector linearSystemSolution( ColtSparseMatrix A, ColtVector y ) {
	int m = A.rows();
	// like(m, 1) gives an m x 1 matrix of the same sparse kind as A, so y must have at least m
	// entries or getQuick reads past its end.
	DoubleMatrix2D B = A.like(m, 1);
	for (int i=0; i < m; i++) {
	    B.setQuick(i, 0, y.getQuick(i));
	}
	// Algebra.solve uses an LU decomposition for square A and a least-squares QR solution
	// otherwise; the column count is not checked here.
	DoubleMatrix2D X = linAlg.solve(A, B);
	return new ColtVector(X.viewColumn(0).toArray());
    }

    public static void main(String [] args) {
	ColtSparseMatrix A = new ColtSparseMatrix(new double[][] {{1., 2., 1.},{2., 1., 1.}, {1., 0., 1.}});
	System.err.println("A: " + A.toString());
	ColtVector y = new ColtVector(new double[] {2., 2., 2.});
	System.err.println("y: " + y.toString());
	ColtVector x = linearSystemSolution( A, y );
	System.out.println("Solution\n" + x.toString());
    }
    
}
