/*
 * Stand-in for an applet host (the appletviewer that Java 17 no longer ships): it shows a BMC
 * in a window of WIDTH x WIDTH pixels, answering the applet's WIDTH parameter from the command
 * line. Usage: AppletHost WIDTH
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;

public class AppletHost implements AppletStub {
	String width;

	AppletHost(String aWidth) {
		width = aWidth;
	}

	public String getParameter(String name) {
		return name.equals("WIDTH") ? width : null;
	}

	public boolean isActive() { return true; }
	/**
	 * Base URLs and context are null here; appletviewer supplies real ones.
	 */
	public URL getDocumentBase() { return null; }
	public URL getCodeBase() { return null; }
	public AppletContext getAppletContext() { return null; }
	public void appletResize(int w, int h) {}

	public static void main(String[] args) {
		BMC applet = new BMC();
		applet.setStub(new AppletHost(args[0]));
		applet.init();
		int side = Integer.parseInt(args[0]);
		applet.setPreferredSize(new Dimension(side, side));
		Frame frame = new Frame(applet.getAppletInfo());
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
		applet.start();
	}
}
