package src;

import java.util.TimerTask;

/**
 * Timer callback advancing the hurdle animation frame.
 */
final class HurdleAnimTask extends TimerTask {
	private HurdleSpawner maniulate;

	public HurdleAnimTask(HurdleSpawner update) {
		maniulate = update;
	}

	public final void run() {
		maniulate.animate();
	}
}
