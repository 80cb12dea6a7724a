/*
 * Boots the WSoccer MIDlet once in a headless emulator with an in-memory record store, then drives
 * its canvas and clock directly. All tests share that one MIDlet and run in name order, so the
 * exit test runs last.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WSoccerTest {

	@BeforeClass
	public static void launch() throws Exception {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "WSoccer" });
		midlet = (WSoccer) MIDletBridge.getCurrentMIDlet();
	}

	private static SoccerCanvas shown() throws Exception {
		// Polls for up to about five seconds until the canvas becomes visible.
		for (int i = 0; i < 50 && !midlet.canvas.isShown(); i++)
			Thread.sleep(100);
		return midlet.canvas;
	}

	@Test
	public void firstLaunchShowsGameCanvas() throws Exception {
		assertTrue(shown().isShown());
		assertEquals(1, WSoccer.launchCount);
	}

	@Test
	public void keysAndStopPlayEachLengthToFullTime() throws Exception {
		SoccerCanvas canvas = shown();
		MoveTimer clock = canvas.clock;
		int fire = canvas.getKeyCode(SoccerCanvas.FIRE);
		canvas.keyPressed(fire);
		for (int i = 0; i < 50 && clock.getProgress() == 0; i++)
			Thread.sleep(100);
		// Cancels the canvas Timer so that the clock advances only through the direct run calls
		// below.
		canvas.hideNotify();
		canvas.keyPressed(fire);
		clock.run();
		canvas.keyPressed(fire);
		clock.run();
		assertEquals(36, clock.getProgress());
		canvas.commandAction(new Command("Stop", Command.STOP, 1), null);
		assertEquals(0, clock.getProgress());
		// Each RIGHT press moves to the next length (10, 15, 20, then wrapping to 3 minutes), and
		// the loop counts clock runs until full time.
		for (int ticks : new int[] { 300, 540, 600, 90 }) {
			canvas.keyPressed(canvas.getKeyCode(SoccerCanvas.RIGHT));
			canvas.keyPressed(fire);
			int runs = 0;
			for (; runs < 999 && !clock.isFinished(); runs++)
				clock.run();
			assertEquals(ticks, runs);
		}
		// FIRE on a finished clock starts it again from zero.
		canvas.keyPressed(fire);
		assertEquals(0, clock.getProgress());
		assertTrue(!new MoveTimer().isFinished());
	}

	@Test
	public void laterStartShowsFreshCanvas() throws Exception {
		SoccerCanvas old = shown();
		// Calling startApp again must build a new canvas without raising the launch count.
		midlet.startApp();
		assertTrue(shown().isShown() && midlet.canvas != old);
		assertEquals(1, WSoccer.launchCount);
	}

	@Test
	public void softKeyExitDestroysMidlet() throws Exception {
		shown().commandAction(new Command("Exit", Command.EXIT, 1), null);
		assertTrue(MIDletBridge.getMIDletContext(midlet) == null);
	}

	private static WSoccer midlet;
}
