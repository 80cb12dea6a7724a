/*
 * MIDlet entry point: the first startApp launches a SoccerCanvas built with an extra 0 argument;
 * later calls and restoreScreen make a new SoccerCanvas current on the Display.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WSoccer extends MIDlet {
	public Display display;
	public SoccerCanvas canvas;

	public final void startApp() {
		if (launchCount == 0) {
			new SoccerCanvas(this, 0).launch();
			++launchCount;
		} else {
			showScreen();
		}
	}

	public final void pauseApp() {
	}

	public final void destroyApp(final boolean unconditional) {
	}

	public final void exit() {
		notifyDestroyed();
	}

	public void onPrepare() {
	}

	public void showScreen() {
		canvas = new SoccerCanvas(this);
		display = Display.getDisplay(this);
		display.setCurrent(canvas);
	}

	public void prepare() {
		onPrepare();
	}

	public void restoreScreen() {
		showScreen();
	}

	/**
	 * Static, raised only on the first startApp.
	 */
	public static int launchCount = 0;
}
