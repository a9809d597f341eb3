package Statistics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 *  Class to provide a method "progressReport" for a loop that records the amount of time
 *  needed for the first m iterations and then shows an approximation of the remaining
 *  time in a progress bar after the mth iteration.
 */


public class LoopStatus {
	final static JFrame window = new JFrame("Close window to exit program.");
	final static JProgressBar jPrgBar = new JProgressBar();
	/**
	 * Shared by every instance and the static method, so the last measurement taken by either is
	 * the one used; the constructor resets it to 0.
	 */
	static long time_m_iterations;

	public LoopStatus(){
		time_m_iterations = 0;
	}

	// method to write the progress of a computation to the given progress bar
	public static void progressReport(int n, int N, int m, long before, JProgressBar jPrgBar){
		jPrgBar.setValue(n);

		long time_left = 0;

		// time the first m iterations
		if ( n == m-1){
			time_m_iterations = System.currentTimeMillis() - before;


			jPrgBar.setDoubleBuffered(true);
		};
		// Remaining time scales the measured time of the first m iterations by the iterations
		// left; e.g. 2000 ms for m=10 with N=1000, n=9 gives 2000*991/10 = 198200 ms. Before
		// iteration m-1 the elapsed time is still 0, so the estimate shows 0 secs.
		time_left = Math.round(((1.0)*time_m_iterations*(N-n))/(m));

		// Splits milliseconds into whole hours, minutes and seconds; 198200 ms gives 0 hrs., 3
		// mins., 18 secs.
		int hours = (int)time_left/(3600000);
		time_left =  time_left % (3600000);

		int minutes = (int)time_left/(60000);
		time_left =  time_left % (60000);

			int seconds = (int)time_left/(1000);

		// Only the largest nonzero unit and the smaller ones after it are shown.
		if (hours > 0) {
			jPrgBar.setString(""+hours+" hrs., "+ minutes +" mins., "+ seconds + " secs.");
		} else	if (minutes > 0) {
					jPrgBar.setString(""+minutes+" mins., "+ seconds + " secs.");
				} else {
							jPrgBar.setString(""+seconds + " secs.");
							}
		// Paints the bar directly on the calling thread so it updates while the loop keeps that
		// thread busy.
		Graphics g = jPrgBar.getGraphics();

		jPrgBar.paint(g);
	}

	public void progressReport(int n, int N, int m, long before){
		long time_left = 0;

		// time the first m iterations
		if ( n == m-1){
			time_m_iterations = System.currentTimeMillis() - before;



			window.getContentPane().setLayout(new GridLayout(1,1));

			jPrgBar.setMaximum(N);
			jPrgBar.setStringPainted(true);
			jPrgBar.setPreferredSize(new Dimension(500,30));

			jPrgBar.setDoubleBuffered(true);
			window.getContentPane().add(jPrgBar);
			window.setEnabled(true);
			// Closing the window ends the whole program, as its title says.
			window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			window.pack();
			window.show();

		};

		jPrgBar.setValue(n);
		time_left = Math.round(((1.0)*time_m_iterations*(N-n))/(m));

		int hours = (int)time_left/(3600000);
		time_left =  time_left % (3600000);

		int minutes = (int)time_left/(60000);
		time_left =  time_left % (60000);

			int seconds = (int)time_left/(1000);

		if (hours > 0) {
			jPrgBar.setString(""+hours+" hrs., "+ minutes +" mins., "+ seconds + " secs.");
		} else	if (minutes > 0) {
					jPrgBar.setString(""+minutes+" mins., "+ seconds + " secs.");
				} else {
							jPrgBar.setString(""+seconds + " secs.");
							}
		Graphics g = jPrgBar.getGraphics();

		jPrgBar.paint(g);

	}
}
