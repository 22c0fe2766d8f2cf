package src;

import java.util.TimerTask;

/**
 * Timer callback moving flyers each period.
 */
final class FlyerMoveTask extends TimerTask {
	private FlyerManager maniulate;

	public FlyerMoveTask(FlyerManager update) {
		maniulate = update;
	}

	public final void run() {
		maniulate.update();
	}
}
