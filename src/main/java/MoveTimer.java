/*
 * Counts progress toward a target on timer ticks: each run, while started and unpaused, adds a
 * mode-dependent step, then clamps at target and counts extra ticks up to maxSteps.
 */
import java.util.TimerTask;

public final class MoveTimer extends TimerTask {

	public MoveTimer() {
		mode = 5;
		target = 2700;
		paused = true;
		running = false;
	}

	public final void setMode(int newMode) {
		progress = 0;
		maxSteps = 0;
		mode = newMode;
		// Mode 3 targets 900, ninety ticks of 10; others 2700, e.g. mode 5 takes 150 ticks of 18.
		if (mode == 3)
			target = 900;
		else
			target = 2700;
		paused = true;
		running = false;
	}

	public final void start() {
		progress = 0;
		maxSteps = 0;
		steps = 0;
		running = true;
		paused = false;
	}

	public final void stop() {
		progress = 0;
		maxSteps = 0;
		steps = 0;
		running = false;
		paused = true;
	}

	public final void resume() {
		paused = false;
	}

	public final void pause() {
		paused = true;
	}

	public final int getProgress() {
		return progress;
	}

	public final boolean isFinished() {
		return progress == target && steps == maxSteps;
	}

	public final void run() {
		if (!running)
			return;
		if (paused)
			return;
		if (progress < target) {
			// step size depends on the selected mode
			if (mode == 3) {
				progress += 10;
			} else if (mode == 5) {
				progress += 18;
			} else if (mode == 10) {
				progress += 9;
			} else if (mode == 15) {
				progress += 5;
			} else if (mode == 20) {
				// From zero this goes 4, 9, 13: four at multiples of 9, else five.
				if (progress % 9 == 0)
					progress += 4;
				else
					progress += 5;
			}
		} else {
			// Overshoot is clamped here, so isFinished needs this extra tick.
			progress = target;
			if (steps < maxSteps)
				++steps;
		}
	}

	boolean running;
	boolean paused;
	int mode;
	int steps;
	int maxSteps;
	int target;
	int progress;
}
