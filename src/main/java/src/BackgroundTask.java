/*
 * Timer task whose each run asks the owning background to scroll one step.
 */
package src;

import java.util.TimerTask;

final class BackgroundTask extends TimerTask {
    private ScrollingBackground owner;

  
    public BackgroundTask(ScrollingBackground _owner) {
        owner = _owner;
    }


    public final void run()
    {
    	owner.scroll();
    }
}
