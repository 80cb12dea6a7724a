/*
 * Shows a match clock on a green screen and lets keys drive it: FIRE starts, pauses or resumes the
 * clock, RIGHT cycles the match length, and the Stop soft key stops it. While the canvas is
 * visible, a Timer runs the clock task every two seconds and repaints every second, and hiding the
 * canvas cancels both.
 */
import java.util.Timer;
import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class SoccerCanvas extends Canvas implements CommandListener {

	public SoccerCanvas(WSoccer midlet) {
		// Index 1 selects the 5-minute length.
		this(midlet, 1);
	}

	public SoccerCanvas(WSoccer midlet, int choice) {
		this.midlet = midlet;
		this.choice = choice;
		clock.setMode(LENGTHS[choice]);
		addCommand(new Command("Exit", Command.EXIT, 1));
		addCommand(new Command("Stop", Command.STOP, 2));
		setCommandListener(this);
	}

	public final void launch() {
		midlet.prepare();
		midlet.restoreScreen();
	}

	protected final void showNotify() {
		// A new Timer is built on each show because hideNotify cancels the previous one, and a
		// cancelled Timer accepts no further tasks.
		timer = new Timer();
		timer.schedule(clock, 2000, 2000);
		timer.schedule(new TimerTask() {
			public final void run() {
				repaint();
			}
		}, 1000, 1000);
	}

	protected final void hideNotify() {
		timer.cancel();
	}

	protected final void paint(Graphics g) {
		int seconds = clock.getProgress();
		g.setColor(0x008000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFFFFFF);
		// Seconds print as m:ss; for example, 125 gives 2, then 0 and 5, so "2:05".
		g.drawString(LENGTHS[choice] + " min  " + seconds / 60 + ":" + seconds % 60 / 10 + seconds % 10
				+ (clock.isFinished() ? "  Full time" : ""), 2, 2, Graphics.TOP | Graphics.LEFT);
	}

	protected final void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		if (action == FIRE) {
			if (!clock.running || clock.isFinished())
				clock.start();
			else if (clock.paused)
				clock.resume();
			else
				clock.pause();
		} else if (action == RIGHT) {
			// Wraps from the last length back to 3 minutes.
			choice = (choice + 1) % LENGTHS.length;
			clock.setMode(LENGTHS[choice]);
		}
		repaint();
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command.getCommandType() == Command.EXIT)
			midlet.exit();
		else
			clock.stop();
		repaint();
	}

	private static final int[] LENGTHS = { 3, 5, 10, 15, 20 };
	WSoccer midlet;
	int choice;
	MoveTimer clock = new MoveTimer();
	Timer timer;
}
