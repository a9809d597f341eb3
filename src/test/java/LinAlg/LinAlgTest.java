/*
 * Checks the LinAlg matrix and vector classes against small hand-worked cases. Each result is
 * compared entry by entry within 1e-12, or against the lower, upper, diagonal and symmetric flags
 * that the classes keep. The matrix tests trace each product with and without a transpose on one
 * 2x2 pair. The Cholesky test swaps in a security manager for a moment, so that a call to exit
 * surfaces as an exception the test can catch.
 */
package LinAlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cern.colt.matrix.DoubleMatrix2D;

import java.security.Permission;

import org.junit.Test;

public class LinAlgTest {
	/**
	 * Row count is checked first; assertArrayEquals then also fails on any row of the wrong
	 * length.
	 */
	static void assertEntries(double[][] expected, DoubleMatrix2D A) {
		assertEquals(expected.length, A.rows());
		for (int i = 0; i < expected.length; i++)
			assertArrayEquals(expected[i], A.viewRow(i).toArray(), 1e-12);
	}

	static void assertFlags(ExtendedColtMatrix A, boolean lower, boolean upper, boolean diagonal, boolean symmetric) {
		assertEquals(lower, A.isLowerTriangular());
		assertEquals(upper, A.isUpperTriangular());
		assertEquals(diagonal, A.isDiagonal());
		assertEquals(symmetric, A.isSymmetric());
	}

	@Test
	public void sparseSolutionSatisfiesAxEqualsY() {
		ColtSparseMatrix A = new ColtSparseMatrix(new double[][] {{1, 2, 1}, {2, 1, 1}, {1, 0, 1}});
		// A times (0, 0, 2) gives 1*2, 1*2 and 1*2, which is (2, 2, 2).
		ColtVector x = ColtSparseMatrix.linearSystemSolution(A, new ColtVector(new double[] {2, 2, 2}));
		assertArrayEquals(new double[] {0, 0, 2}, x.toArray(), 1e-12);
	}

	@Test
	public void timesEqualsGivesAxOnEachPath() {
		// The four matrices are diagonal, upper, lower and full. Times (1, 1), each product is
		// just the row sums of its matrix.
		double[][][] matrices = {{{2, 0}, {0, 3}}, {{1, 2}, {0, 3}}, {{1, 0}, {2, 3}}, {{1, 2}, {3, 4}}};
		double[][] products = {{2, 3}, {3, 3}, {1, 5}, {3, 7}};
		for (int k = 0; k < matrices.length; k++) {
			ColtMatrix A = new ColtMatrix(matrices[k]);
			assertArrayEquals(products[k], new ColtVector(new double[] {1, 1}).timesEquals(A).toArray(), 1e-12);
			ExtendedColtVector x = new ExtendedColtVector(new double[] {1, 1});
			x.timesEquals(A);
			assertArrayEquals(products[k], x.toArray(), 1e-12);
		}
	}

	@Test
	public void symmetricTimesEqualsReadsTheChosenHalf() {
		// the upper half stands for [[2,1],[1,3]], the lower half for [[2,9],[9,3]]
		ColtMatrix A = new ColtMatrix(new double[][] {{2, 1}, {9, 3}});
		// The upper half gives (2+2, 1+6) = (4, 7); the lower half gives (2+18, 9+6) = (20, 15).
		assertArrayEquals(new double[] {4, 7}, new ColtVector(new double[] {1, 2}).symmetricTimesEquals(A, true).toArray(), 1e-12);
		assertArrayEquals(new double[] {20, 15}, new ColtVector(new double[] {1, 2}).symmetricTimesEquals(A, false).toArray(), 1e-12);
		ExtendedColtVector x = new ExtendedColtVector(new double[] {1, 2});
		x.symmetricTimesEquals(A, false, null);
		assertArrayEquals(new double[] {20, 15}, x.toArray(), 1e-12);
	}

	@Test
	public void plusEqualsAddsTheProductWithAndWithoutTranspose() {
		ExtendedColtMatrix A = new ExtendedColtMatrix(new double[][] {{1, 2}, {3, 4}});
		ExtendedColtVector z = new ExtendedColtVector(new double[] {1, 1});
		ExtendedColtVector y = new ExtendedColtVector(new double[] {1, 1});
		// A^T z = (1+3, 2+4) = (4, 6); adding 2y = (2, 2) gives (6, 8).
		y.plusEquals(2, 1, A, true, z);      // 2y + A^T z
		assertArrayEquals(new double[] {6, 8}, y.toArray(), 1e-12);
		// A z = (3, 7), so y becomes (6+3, 8+7) = (9, 15).
		y.plusEquals(1, A, z);               // y + A z
		assertArrayEquals(new double[] {9, 15}, y.toArray(), 1e-12);
		y.plusEquals(-1, z);
		assertArrayEquals(new double[] {8, 14}, y.toArray(), 1e-12);
		ColtVector v = new ColtVector(new double[] {1, 2});
		assertArrayEquals(new double[] {2, 4}, v.plusEquals(v.deepClone()).toArray(), 1e-12);
	}

	@Test
	public void normsAndEquality() {
		ColtVector x = new ColtVector(new double[] {3, -4});
		assertEquals(7, x.L1Norm(), 1e-12);
		assertEquals(5, x.L2Norm(), 1e-12);
		assertEquals(7, new ExtendedColtVector(new double[] {3, -4}).L1Norm(), 1e-12);
		assertTrue(x.isEqual(new ColtVector(new double[] {3, -4})));
		assertFalse(x.isEqual(new ColtVector(new double[] {3, 4})));
		// A vector of another length is unequal even though its extra entry is zero.
		assertFalse(x.isEqual(new ColtVector(new double[] {3, -4, 0})));
	}

	@Test
	public void setFlagsFindsTheStructure() {
		// A 2x3 matrix has all four flags false, even though its nonzero entries lie on the
		// diagonal.
		assertFlags(new ExtendedColtMatrix(new double[][] {{1, 0, 0}, {0, 1, 0}}), false, false, false, false);
		assertFlags(new ExtendedColtMatrix(new double[][] {{1, 0}, {2, 3}}), true, false, false, false);
		assertFlags(new ExtendedColtMatrix(new double[][] {{1, 2}, {0, 3}}), false, true, false, false);
		assertFlags(new ExtendedColtMatrix(new double[][] {{1, 0}, {0, 3}}), true, true, true, true);
		assertFlags(new ExtendedColtMatrix(new double[][] {{1, 2}, {2, 3}}), false, false, false, true);
	}

	@Test
	public void transposeSwapsEntriesAndTriangularFlags() {
		ExtendedColtMatrix A = new ExtendedColtMatrix(new double[][] {{1, 0}, {2, 3}});
		// The transpose of a lower triangular matrix must carry the upper flag, both as a new
		// matrix and in place.
		ColtMatrix T = A.transpose();
		assertEntries(new double[][] {{1, 2}, {0, 3}}, T);
		assertFlags(T, false, true, false, false);
		A.transposeSelf();
		assertEntries(new double[][] {{1, 2}, {0, 3}}, A);
		assertFlags(A, false, true, false, false);
	}

	@Test
	public void inverseTimesMatrixIsIdentity() {
		ExtendedColtMatrix A = new ExtendedColtMatrix(new double[][] {{1, 2, 1}, {2, 1, 1}, {1, 0, 1}});
		ExtendedColtMatrix X = A.inverse();
		// leftTimesEquals(A) puts A on the left of X; this is the identity either way, since an
		// inverse commutes with its matrix.
		X.leftTimesEquals(A);
		assertEntries(new double[][] {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}}, X);
	}

	@Test
	public void matrixProductsWithAndWithoutTransposes() {
		double[][] m = {{1, 2}, {3, 4}};
		ExtendedColtMatrix A = new ExtendedColtMatrix(new double[][] {{0, 1}, {0, 0}});
		ExtendedColtMatrix C = new ExtendedColtMatrix(m);
		// m A^T with A^T = [[0,0],[1,0]] keeps only the second column of m, moved into the first.
		C.rightTimesEquals(A, true);
		assertEntries(new double[][] {{2, 0}, {4, 0}}, C);
		C = new ExtendedColtMatrix(m);
		C.rightTimesEquals(A);
		assertEntries(new double[][] {{0, 1}, {0, 3}}, C);
		C = new ExtendedColtMatrix(m);
		C.leftTimesEquals(A, true);
		assertEntries(new double[][] {{0, 0}, {1, 2}}, C);
		C = new ExtendedColtMatrix(m);
		// A m copies the second row of m into the first and zeroes the second; the flags follow
		// the new entries.
		C.leftTimesEquals(A);
		assertEntries(new double[][] {{3, 4}, {0, 0}}, C);
		assertFlags(C, false, true, false, false);

		C = new ExtendedColtMatrix(m);
		C.plusEquals(2, A);
		assertEntries(new double[][] {{1, 4}, {3, 4}}, C);
		// With a factor 0 on C, this line leaves just A^T m = [[0,0],[1,2]].
		C.plusEquals(0, 1, A, true, new ExtendedColtMatrix(m), false);   // A^T m
		assertEntries(new double[][] {{0, 0}, {1, 2}}, C);
		// m A^T = [[2,0],[4,0]] added to [[0,0],[1,2]] gives [[2,0],[5,2]].
		C.plusEquals(1, new ExtendedColtMatrix(m), false, A, true);      // C + m A^T
		assertEntries(new double[][] {{2, 0}, {5, 2}}, C);
	}

	@Test
	public void linearSystemSolutionForVectorAndMatrix() {
		ExtendedColtMatrix A = new ExtendedColtMatrix(new double[][] {{1, 2, 1}, {2, 1, 1}, {1, 0, 1}});
		assertArrayEquals(new double[] {0, 0, 2}, A.linearSystemSolution(new ExtendedColtVector(new double[] {2, 2, 2})).toArray(), 1e-12);
		// The second column (1, 1, 1) gives A times it = (4, 4, 2).
		ExtendedColtMatrix X = A.linearSystemSolution(new ExtendedColtMatrix(new double[][] {{2, 4}, {2, 4}, {2, 2}}));
		assertEntries(new double[][] {{0, 1}, {0, 1}, {2, 1}}, X);
	}

	@Test
	public void choleskyRootIsLowerTriangularWithLLTransposeEqualAOrEndsWithFailure() {
		double[][] a = {{4, 2}, {2, 3}};
		// For [[4,2],[2,3]] the root is [[2,0],[1,√2]], so its upper flag must be false.
		ExtendedColtMatrix L = new ExtendedColtMatrix(a).choleskyRoot();
		assertTrue(L.isLowerTriangular() && !L.isUpperTriangular());
		ExtendedColtMatrix LLT = new ExtendedColtMatrix(2, 2);
		LLT.plusEquals(1, L, false, L, true);
		assertEntries(a, LLT);
		// a matrix that is not positive definite ends the program with a failure status
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			// Every other permission is allowed, so only exit is stopped. A status of 1 then
			// arrives as the message "exit 1".
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try {
			// Here the second diagonal term would be 1 - 2*2 = -3, so no real root exists.
			new ExtendedColtMatrix(new double[][] {{1, 2}, {2, 1}}).choleskyRoot();
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 1", e.getMessage());
		} finally {
			// The manager is removed even on failure, so later tests can exit normally.
			System.setSecurityManager(null);
		}
	}
}
