package src;

import java.util.TimerTask;

/**
 * Timer callback redrawing the game screen each period.
 */
final class GameLoopTask extends TimerTask {
	private GameScreen owner;

	public GameLoopTask(GameScreen owner) {
		this.owner = owner;
	}

	/**
	 * Runs on the Timer's own thread, not the display's event thread.
	 */
	public final void run() {
		owner.refresh();
	}
}
