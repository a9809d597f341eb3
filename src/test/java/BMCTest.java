/*
 * Checks the BMC applet from outside. One test draws into a 434-pixel image through a host that
 * answers the applet's width and inspects pixels once the animator thread has stopped. Another
 * checks the range and first two moments of its static draws, and a third checks that its static
 * generator fields do not repeat over 50,000 pairs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.HashSet;

import org.junit.Test;

public class BMCTest {
	@Test(timeout = 20000)
	public void animatorDrawsSquareCircleAndPathUntilStop() throws Exception {
		BufferedImage image = new BufferedImage(434, 434, BufferedImage.TYPE_INT_RGB);
		// Routing getGraphics to the image lets the test read what the animator drew, with no
		// window on screen.
		BMC bmc = new BMC() {
			public Graphics getGraphics() { return image.getGraphics(); }
		};
		bmc.setStub(new AppletHost("434"));
		bmc.init();
		bmc.paint(image.getGraphics());                   // a repaint returns at once
		bmc.start();
		// The thread is read before stop so that join can wait for it to finish drawing before any
		// pixel is checked.
		Thread animator = bmc.animator;
		Thread.sleep(1000);
		bmc.stop();
		animator.join();

		int green = Color.green.getRGB();
		assertEquals(Color.white.getRGB(), image.getRGB(1, 1));
		assertEquals(green, image.getRGB(5, 200));       // left end of the circle
		int path = 0;
		for (int x = 50; x < 350; x++)
			for (int y = 50; y < 350; y++)
				if (image.getRGB(x, y) == green) path++;
		assertTrue(path > 10);
	}

	@Test
	public void uniformsStayInUnitIntervalAndNormalsAreStandard() {
		double sum = 0, sumSq = 0;
		int N = 100000;
		for (int k = 0; k < N; k++) {
			double u1 = BMC.U1(), u2 = BMC.U2();
			assertTrue(u1 >= 0 && u1 < 1 && u2 >= 0 && u2 < 1);
			double z = BMC.STN();
			sum += z;
			sumSq += z*z;
		}
		assertEquals(0, sum/N, 0.05);
		// The variance is taken as the mean square minus the squared mean.
		assertEquals(1, sumSq/N - (sum/N)*(sum/N), 0.05);
	}

	@Test
	public void uniformPairsDoNotCycle() {
		BMC.R1 = BMC.R2 = BMC.R3 = BMC.T1 = BMC.T2 = BMC.T3 = 0;
		HashSet<Long> states = new HashSet<Long>();
		for (int k = 0; k < 50000; k++) {
			BMC.U1();
			BMC.U2();
			// Each factor of 512 makes a nine-bit field, so two states pack to different longs
			// whenever all six fields lie in 0..511.
			long state = ((((((long) BMC.R1*512 + BMC.R2)*512 + BMC.R3)*512 + BMC.T1)*512 + BMC.T2)*512) + BMC.T3;
			assertTrue("state repeats at pair " + k, states.add(state));
		}
	}
}
