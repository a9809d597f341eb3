package Statistics;

import jas.hist.JASHist;

import java.awt.Color;

import javax.swing.JFrame;

/**
 *  Example: a loop of means of Poisson draws with its progress window, then a histogram of
 *  the draws with a red bar at the overall mean.
 */

public class PoissonExample {
	public static void main(String[] args) throws Exception {
		double lambda = 4.0;
		int N = 100, m = 5;
		PoissonVariable X = new PoissonVariable(lambda);
		LoopStatus status = new LoopStatus();

		double sum = 0;
		long before = System.currentTimeMillis();
		for (int n = 0; n < N; n++) {
			// Each pass draws a million new values, so sum/N is the mean of 100 million draws.
			sum += X.mean(1000000);
			status.progressReport(n, N, m, before);
		}
		double mean = sum/N;
		System.out.println("Mean of "+N+" x 1000000 draws: "+mean);

		JASHist plot = new JASHist();
		// 16 bins over -0.5 to 15.5 are each 1 wide and centred on one integer count.
		plot.addData(new RandomDataSource("Poisson("+lambda+")", "x", X, 0, 100000, 16, false, true, -0.5, 15.5)).show(true);
		// A bar 0.25 high and 0.2 wide, centred at the mean.
		plot.addData(new PointDataSource("mean", mean, 0.25, 0.2, Color.red)).show(true);
		JFrame frame = new JFrame("Poisson example");
		frame.getContentPane().add(plot);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(600, 400);
		frame.setVisible(true);
	}
}
