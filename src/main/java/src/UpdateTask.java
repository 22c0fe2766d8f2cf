/*
 * A TimerTask that calls its HurdleSpawner's update method on each timer run.
 */
package src;

import java.util.TimerTask;

final class UpdateTask extends TimerTask {

    private HurdleSpawner owner;

    public UpdateTask(HurdleSpawner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.update();
    }
}
