/*
 * Timer task that runs one movement update of its flyer manager per tick.
 */
package src;

import java.util.TimerTask;

final class FlyerMoveTask extends TimerTask {
	private FlyerManager owner;

	public FlyerMoveTask(FlyerManager owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.update();
	}
}
