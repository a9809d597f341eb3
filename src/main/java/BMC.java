import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class BMC extends Applet implements Runnable {
	/**
	 * R1..R3 hold the last three values of U1's recurrence, T1..T3 those of U2's.
	 */
	static int   R1                 =     0,
             R2                 =     0,
             R3                 =     0,
             T1                 =     0,
             T2                 =     0, 
             T3                 =     0;
	/**
	 * Y keeps the second normal from the last polar draw. New is true when no spare value is held.
	 */
	static double Y                    =   0.0;
	static boolean New                 =  true;		

	int width,margin,a,b;
	// The thread that draws the paths; stop() clears it.
	volatile Thread animator;

	public void init() {
		// Side of the white drawing square in pixels. A missing WIDTH parameter makes parseInt
		// throw NumberFormatException.
		width =Integer.parseInt(getParameter("WIDTH")) - 34;
		margin=5;
		a=width/2;
		b=a;
	}

	public void start() {
		animator = new Thread(this);
		animator.start();
	}

	public void stop() {
		animator = null;
	}

	public void run() {
		paint(getGraphics());
	}

	public String getAppletInfo () {
		return "Brownian particle";
	}

    // Pause for "msec" milliseconds
	public void sleep(long msec) {
		try { Thread.currentThread().sleep(msec); }
		catch(InterruptedException e) {}
	}
//***********************************************
// Simulation of paths of a planar Brownian motion
//***********************************************
    public void paint(Graphics g) {
		double dt,R,f,x0,y0,x1,y1,sqrtdt;
		int col0,row0,col1,row1;
		
		// The time step scales with size. For width 400, dt is 0.0016 and sqrtdt is 0.04, so each
		// coordinate moves with standard deviation 0.04 against a circle of radius 1.
		dt=4.0*width/1000000.0;
		sqrtdt=Math.sqrt(dt);
		// Each pass restarts a path at the centre. Only the animator draws paths, until stop(), so
		// paint returns at once when the window repaints.
		while(Thread.currentThread() == animator) {
			x0=0.0;
			y0=0.0;
			col0=a;
			row0=b;
// Initialize 
// Draw a largish square representing the 2D plane
			g.setColor(new Color(182,198,149));
			g.fillRect(0,0,width+40,width+40); 
// Draw a white square and the circle with radius 1.0
			g.setColor(Color.white);
			g.fillRect(0,0,width,width);
			g.setColor(Color.green);
			g.drawOval(margin,margin,width-2*margin,width-2*margin);
			// Pixels per unit, mapping radius 1.0 onto the drawn circle. width/2 is integer
			// division.
			f=width/2-margin;
// Simulate the path
			R=0.0;
			// The path ends at the first step outside the unit circle, and that step's segment is
			// still drawn, or at stop().
			while(R<1.0 && Thread.currentThread() == animator) {
				x1=x0+sqrtdt*STN(); 
				y1=y0+sqrtdt*STN();
				R=Math.sqrt(x1*x1+y1*y1);
				col1=a+(int) (f*x1); // Integer truncates towards zero
				row1=b+(int) (f*y1);
// Draw the current position of the Brownian Particle				
				g.setColor(Color.red);
				g.drawOval(col1-2,row1-2,1,1); 
				sleep(20);
// Erase the current position of the particle				
				g.setColor(Color.white);
				g.drawOval(col1-2,row1-2,1,1); 
// Draw the last segment
				g.setColor(Color.green);
				g.drawLine(col0,row0,col1,row1);
				x0=x1;
				y0=y1;
				col0=col1;
				row0=row1;
			}
			sleep(1000);
		}
    }

//*************************************************************
// Uniform (0,1) pseudo-random number generator
//*************************************************************
    public static double U1() {
		int          t;
		double      a=0.0030211480362537764;
		
		for(t=0;t<3;t++) {
			// The values stay in 0..330, and the product never exceeds 330*330, so int cannot
			// overflow.
			int next=(R3*R2+19*R1+22)%331;
			R1=R2;
			R2=R3;
			R3=next;
		}
		// a is 1/331. Three fresh values act as base-331 digits: (R3 + R2/331 + R1/331^2)/331,
		// which lies in [0,1).
		return (a*(R3+(a*(R2+(a*(R1))))));
	}
//*************************************************************
// Uniform (0,1) pseudo-random number generator
//*************************************************************	
	public static double U2() {
		int       t;
		double    b=0.0036101083032490976;
		
		for(t=0;t<3;t++) {
			int next=(T3*T2+17*T1+15)%277;
			T1=T2;
			T2=T3;
			T3=next;
		}
		// b is 1/277, combining three values of the 277 recurrence the same way as U1.
		return (b*(T3+(b*(T2+(b*(T1))))));
	}
//*************************************************************
// Gaussian pseudo-random number generator
//*************************************************************	
	public static double STN() {		
		double     v1,v2,Rsquare,LogRsquare,fac;
		
		if(New) {
			for(;;) {
				v1=2*U1()-1;
				v2=2*U2()-1;
				Rsquare=v1*v1+v2*v2;
				// Rejecting points outside the unit disk keeps the polar method exact. Rejecting
				// the origin avoids log(0) and division by zero.
				if(Rsquare<=1.0 && Rsquare != 0.0) {
					LogRsquare=Math.log(Rsquare);
					fac=Math.sqrt(-2.0*LogRsquare/Rsquare);
					// One accepted point gives two independent normals. v1*fac is kept and
					// returned by the next call.
					Y=v1*fac;
					New=false;
					return v2*fac;
				}
			}
		} else {
			New=true;
			return Y;
		}
	}
}
