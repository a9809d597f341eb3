/*
 * Checks the SolmeLia triangular storage classes. Each one must read back what was set in every
 * place of its triangle, and fill itself from a ColtMatrix or a DoubleFunction. The tests also
 * check the text that toString and ArrayUtils produce for these arrays and plain vectors.
 */
package SolmeLia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import LinAlg.ColtMatrix;

import org.junit.Test;

public class SolmeLiaTest {
	/**
	 * Indices run from p up to n-1, so the triangles cover rows and columns 2 to 5.
	 */
	static final int p = 2, n = 6;
	static final ColtMatrix C = new ColtMatrix(new double[][] {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}});
	// each arity gives its own values
	static final DoubleFunction f = new DoubleFunction() {
		public double valueAt(int t, int i, int j) { return 100*t + 10*i + j; }
		public double valueAt(int i, int j) { return -10*i - j; }
	};

	@Test
	public void everyPlaceOfTheTriangleReadsBackWhatWasSet() {
		LTRContiguousArray ltr = new LTRContiguousArray(p, n);
		UTRContiguousArray utr = new UTRContiguousArray(p, n);
		UTRArray ua = new UTRArray(p, n);
		for (int i = p; i < n; i++)
			for (int j = p; j < n; j++) {
				// 10*i + j is distinct for each place, so any two places that shared storage would
				// read back the wrong value.
				if (j <= i) ltr.set(i, j, 10*i + j);
				if (j >= i) utr.set(i, j, 10*i + j);
				if (j >= i) ua.set(i, j, 10*i + j);
			}
		for (int i = p; i < n; i++)
			for (int j = p; j < n; j++) {
				if (j <= i) assertEquals(10*i + j, ltr.get(i, j), 0);
				if (j >= i) assertEquals(10*i + j, utr.get(i, j), 0);
				if (j >= i) assertEquals(10*i + j, ua.get(i, j), 0);
			}
	}

	@Test
	public void initializeFromColtMatrixReadsOnlyTheTriangle() {
		LTRMatrixArray ltr = new LTRMatrixArray(4);
		ltr.initialize(1, C);
		// Only the lower triangle of the top-left 2x2 of C is read; the 2 above the diagonal is
		// skipped.
		assertArrayEquals(new double[] {1}, ltr.getMatrices()[1][0], 0);
		assertArrayEquals(new double[] {4, 5}, ltr.getMatrices()[1][1], 0);
		UTRMatrixArray utr = new UTRMatrixArray(4);
		utr.initialize(1, C);
		assertArrayEquals(new double[] {1, 2}, utr.getMatrices()[1][0], 0);
		assertArrayEquals(new double[] {5}, utr.getMatrices()[1][1], 0);
		UpperTriangularArray ua = new UpperTriangularArray(3);
		ua.initialize(C);
		// The 4, 7 and 8 below the diagonal are left out.
		assertArrayEquals(new double[][] {{1, 2, 3}, {5, 6}, {9}}, ua.getData());
	}

	@Test
	public void initializeFromDoubleFunctionCallsTheArityEachUses() {
		LTRMatrixArray ltr = new LTRMatrixArray(3);
		ltr.initialize(f);
		// Matrix t holds 100*t + 10*i + j, so the matrix arrays call the three-argument valueAt
		// with t as the matrix index.
		assertArrayEquals(new double[][] {{0}, {10, 11}}, ltr.getMatrices()[0]);
		assertArrayEquals(new double[][] {{100}}, ltr.getMatrices()[1]);
		UTRMatrixArray utr = new UTRMatrixArray(3);
		utr.initialize(f);
		assertArrayEquals(new double[][] {{0, 1}, {11}}, utr.getMatrices()[0]);
		assertEquals("Array of 2 upper triangular matrices\n\n\nMatrix(0):\n0.0, 1.0\n11.0\n\nMatrix(1):\n100.0\n", utr.toString());
		UpperTriangularArray ua = new UpperTriangularArray(2);
		ua.initialize(f);
		// Here the entries are -10*i - j, so this class calls the two-argument valueAt.
		assertArrayEquals(new double[][] {{0, -1}, {-11}}, ua.getData());
	}

	@Test
	public void arrayUtilsShowsVectorsAndRowsOfTheirOwnLength() {
		assertEquals("2 vector:\n1.0, 2.0\n", ArrayUtils.toString(new double[] {1, 2}));
		assertEquals("Zero based two dimensional java array of doubles,\n2 rows:\n1.0, 2.0\n3.0\n",
				ArrayUtils.toString(new double[][] {{1, 2}, {3}}));
	}
}
