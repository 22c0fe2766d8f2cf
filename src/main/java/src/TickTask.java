/*
 * Timer task that repaints both canvases on each run and calls the midlet's onTimerTick every
 * refreshTicks runs. While Midlet.lg is set it may also call mb after mbDelay runs.
 */
package src;

import java.util.Random;
import java.util.TimerTask;

public final class TickTask extends TimerTask {

	private OverlayCanvas overlay;
	private GameScreen gameScreen;
	private int refreshTicks;
	private int tickCount = 5;
	private Midlet midlet;
	private int mbTicks = 0;

	private int mbDelay;

	public TickTask(Midlet midlet, OverlayCanvas overlayCanvas,
			GameScreen gameCanvas) {
		this.overlay = overlayCanvas;
		this.gameScreen = gameCanvas;
		this.midlet = midlet;
		// Millisecond spans divided by Midlet.tickPeriod give run counts; tickCount starting at 5
		// brings the first onTimerTick 5 runs early.
		refreshTicks = (12000 / Midlet.tickPeriod);
		mbDelay = (90000 / Midlet.tickPeriod);

	}

	private static boolean randomChance() {
		Random rand = new Random();
		// val is 1 to 99 and the result is true only for 21 to 49, which is 29 of the 99 values.
		int val = 1 + Math.abs(rand.nextInt()) % 99;

		int range1start = 20;
		int range1end = 50;

		if (val > range1start && val < range1end) {

			return true;
		}
		return false;
	}

	public final void run() {
		this.overlay.repaint();
		this.gameScreen.repaint();
		tickCount++;
		if (refreshTicks == tickCount) {
			tickCount = 0;
			this.midlet.onTimerTick();
		}
		if (Midlet.lg) {
			mbTicks++;
			if (mbTicks >= mbDelay && Midlet.mbPhase ==1) {
				mbTicks = 0;
				if (randomChance()) {
					triggerMb();
				}
			}
			if (mbTicks >=mbDelay && Midlet.mbPhase ==2) {
				mbTicks = 0;
				if (randomChance()) {
					triggerMb();
				}
			}
			
		}
	}

	private void triggerMb() {
		midlet.mb();
		Midlet.mbPhase =2;
		// After the first mb, the phase becomes 2 and the wait grows to 180000 ms worth of runs.
		mbDelay = 180000/Midlet.tickPeriod;
	}

}
