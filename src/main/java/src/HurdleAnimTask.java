/*
 * Timer task that advances its spawner's animation frame once per run.
 */
package src;

import java.util.TimerTask;

final class HurdleAnimTask extends TimerTask {
	private HurdleSpawner owner;

	public HurdleAnimTask(HurdleSpawner owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.animate();
	}
}
