/*
 * Checks the Statistics classes using a stub variable that serves a fixed sequence. The tests
 * cover Poisson means and draws, FixedBinDataSource binning through RandomDataSource, the bar
 * drawn by PointDataSource, and the time-left text that LoopStatus writes into a progress bar.
 */
package Statistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import org.junit.Test;

public class StatisticsTest {
	// serves the given values in turn
	static RandomVariable sequence(final double... values) {
		return new RandomVariable() {
			int next;
			// The time argument is ignored, and the values wrap around after the last.
			public double getValue(int t) { return values[next++ % values.length]; }
		};
	}

	@Test
	public void meanOfPoissonDrawsIsNearLambdaAndVariablesDrawApart() {
		assertEquals(4.0, new PoissonVariable(4.0).mean(100000), 0.05);
		PoissonVariable X = new PoissonVariable(4.0), Y = new PoissonVariable(4.0);
		int same = 0;
		for (int k = 0; k < 100; k++)
			if (X.getValue(0) == Y.getValue(0)) same++;
		// Two variables that always drew alike would score 100.
		assertTrue(same < 100);
	}

	@Test
	public void rangeFromSamplesWithValueAtMaxInLastBinAndAreaOne() {
		RandomDataSource d = new RandomDataSource("d", "x", sequence(1, 2, 2, 3, 5), 0, 5, 4, false);
		assertEquals(1.0, d.getMin(), 0);
		assertEquals(5.0, d.getMax(), 0);
		double[] heights = d.rebin(10, 0, 1, false, false)[0];
		// The range 1..5 in 4 bins gives width 1 and counts 1, 2, 1, 1, with 5 falling in the last
		// bin. Dividing by 5 samples times width 1 gives the heights; the rebin arguments are
		// ignored.
		assertArrayEquals(new double[] {0.2, 0.4, 0.2, 0.2}, heights, 1e-12);
	}

	@Test
	public void givenRangeKeepsTheCallersFlagsAndCountsOnlyValuesInRange() {
		RandomDataSource d = new RandomDataSource("d", "x", sequence(0, 1, 2, 3, 4, 5, -1), 0, 7, 2, false, false, 0, 4);
		assertEquals(2, d.getBins());
		// The width is 2, so 0 and 1 count in the first bin and 2, 3 and 4 in the second. The
		// values 5 and -1 lie outside the range and are dropped.
		assertArrayEquals(new double[] {2, 3}, d.rebin(2, 0, 4, false, false)[0], 0);
	}

	@Test
	public void smoothingAveragesEachHeightWithTheNeighboursThatExist() {
		RandomDataSource d = new RandomDataSource("d", "x", sequence(0, 0, 0, 3), 0, 4, 4, 0, 4);
		// normalised heights 0.75, 0, 0, 0.25
		assertArrayEquals(new double[] {0.375, 0.25, 0.25/3, 0.125}, d.rebin(4, 0, 4, false, false)[0], 1e-12);
	}

	@Test
	public void pointBarSpansWidthAroundXWithHeightY() {
		PointDataSource p = new PointDataSource("p", 3, 5, 2, Color.red);
		assertEquals(2.0, p.getMin(), 0);
		assertEquals(4.0, p.getMax(), 0);
		// The bar spans 3 ± 1 at height 5.
		assertEquals(5.0, p.rebin(10, 0, 10, false, false)[0][0], 0);
	}

	@Test
	public void timeLeftShowsLargestUnitAndTheSmallerOnes() {
		JProgressBar bar = new JProgressBar();
		JFrame frame = new JFrame();
		frame.add(bar);
		frame.pack();
		// with n = 0, N = 1 and m = 1 the time left is the time since before
		long[] elapsed = {2*3600000 + 30500, 3*60000 + 18500, 5500};
		String[] shown = {"2 hrs., 0 mins., 30 secs.", "3 mins., 18 secs.", "5 secs."};
		for (int k = 0; k < 3; k++) {
			LoopStatus.progressReport(0, 1, 1, System.currentTimeMillis() - elapsed[k], bar);
			assertEquals(shown[k], bar.getString());
		}
		frame.dispose();
	}
}
