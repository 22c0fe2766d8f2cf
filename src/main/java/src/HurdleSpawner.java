/*
 * Moves hurdle positions up and left on a 50 ms timer, animates their shared sprite on a 100 ms
 * timer, and drives the score and the flyers' speed-ups. While actionReady is set, each update
 * counts ticks toward a point, raises FlyerManager's static speeds every 50 points, and respawns
 * positions that leave the top or left edge. The arrays are sized by FlyerManager.count, which
 * reset sets to 1, so reset must run before draw or update.
 */
package src;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class HurdleSpawner {
	private int ht;
	private int wt;
	private Timer moveTimer;
	private Sprite sprite;
	private int[] ax = null;
	private int[] ay = null;
	private Timer animTimer;
	private static int speed = 1;
	private static int period = 50;
	private Battlefield battlefield;
	private int[] frameSequence = { 0, 1, 2,1 };
	/**
	 * Static, so every instance shares one tick count and one pending speed-up flag.
	 */
	private static int tickCounter = 0;

	private static boolean scoreChanged = false;
	
	/**
	 * 
	 * @param battlefield
	 */
	public HurdleSpawner(Battlefield battlefield) {
		this.battlefield = battlefield;
		ht = this.battlefield.game.ht;
		wt = this.battlefield.game.wt;
	}

	final void reset() {
		speed = 1;
		scoreChanged = false;
		FlyerManager.count = 1;
		ax = new int[FlyerManager.count];
		ay = new int[FlyerManager.count];
		pickDistinctX(ax);
		pickDistinctY(ay);
	}

	/**
	 * 
	 * @param sp
	 */
	public final void setSprite(Sprite sp) {
		this.sprite = sp;
		sprite.setFrameSequence(frameSequence);
	}

	/**
	 * 
	 * @param g
	 */
	public final void draw(Graphics g) {
		for (int k = 0; k < FlyerManager.count; k++) {
			sprite.setPosition(ax[k], ay[k]);
			sprite.paint(g);
		}
	}

	final void update() {
		// 3000/50 gives 60; the counter is tested before it grows, so after the first point one is
		// scored every 61 ticks, about 3 s.
		int ticksPerPoint = 3000/period;
		if (GameScreen.actionReady) {
			 
			if(tickCounter>ticksPerPoint) {
				tickCounter=0;
				scoreChanged=true;
				GameScreen.score++;
			}
			tickCounter++;
			
			// scoreChanged makes the speed-up fire once per point, not on every tick while the
			// score sits at a multiple of 50; speedY is made positive first so the increment
			// raises its size.
			if((GameScreen.score%50)==0 && scoreChanged==true){
				scoreChanged = false;
				FlyerManager.speedX++;
				if(FlyerManager.speedY<0){
					FlyerManager.speedY=-1* FlyerManager.speedY;
				}
				FlyerManager.speedY++;
			}
			
			for (int k = 0; k < FlyerManager.count; k++) {
				 // With speed 1 a hurdle rises 3 pixels and moves 1 pixel left per tick.
				 ay[k]=ay[k]-3*speed;	
				 ax[k]=ax[k]-1;
					// Respawns once it is past the left edge by its strip width plus 3, or above
					// the top by the background element's height.
					if (ax[k] + (GameScreen.hurdleImage.getWidth() + 3) < 0
					|| ay[k] + (GameScreen.bgElementImage.getHeight()) < 0) {
					
					int[] temp = new int[1];
					pickDistinctY(temp);
					ay[k] = temp[0];
					pickDistinctX(temp);
					ax[k] = temp[0];
				} 
			}
		}
	}

	final void animate() {
		if (GameScreen.actionReady) {
			// The sprite is shared by all spawners, each with its own timer thread.
			synchronized (sprite) {
				sprite.nextFrame();
			}
		}
	}

	/**
	 * 
	 * @param temp
	 */
	private void pickDistinctY(int[] temp) {
		// With ht 320, sup 15, hurdle height 30 and count 1, step is 570 and the first band is 285
		// to 540, at or below the bottom edge.
		int mn = (ht - 50 + GameScreen.sup);
		int step = 2 * (ht - 50 + GameScreen.sup) / FlyerManager.count;
		int mx = step - GameScreen.hurdleImage.getHeight();
		boolean pick = true;
		int idx = 0;
		boolean isSame = false;
		while (pick) {
			int temY = randomBetween(mn, mx + 1);
			for (int k = 0; k < temp.length; k++) {
				if (temp[k] == temY) {
					isSame = true;
					break;
				}
			}
			if (isSame) {
				isSame = false;
			} else {
				temp[idx] = temY;
				idx++;
				mn = mx;
				mx = mx + step;
			}
			if (idx > temp.length - 1) {
				pick = false;
			}
		}
	}

	/**
	 * 
	 * @param temp
	 */
	private void pickDistinctX(int[] temp) {
		boolean pick = true;
		int idx = 0;
		boolean isSame = false;
		while (pick) {
			int temX = randomBetween(1, wt);
			for (int m = 0; m < temp.length; m++) {
				if (temp[m] == temX) {
					isSame = true;
					break;
				}
			}
			if (isSame) {
				isSame = false;
			} else {
				temp[idx] = temX;
				idx++;
			}
			if (idx > temp.length - 1) {
				pick = false;
			}
		}
	}

	/**
	 * 
	 * @param min
	 * @param max
	 * @return
	 */
	private static int randomBetween(int min, int max) {
		Random rand = new Random();
		return min + Math.abs(rand.nextInt()) % (max - min);
	}

	public final void start() {
		if (moveTimer == null) {
			moveTimer = new Timer();
			// Movement starts after 100 ms and repeats every 50 ms, animation every 100 ms; the
			// null checks keep repeated calls from adding timers.
			moveTimer.schedule(new UpdateTask(this), 100, period);
		}
		if (animTimer == null) {
			animTimer = new Timer();
			animTimer.schedule(new HurdleAnimTask(this), 100, 100);
		}
	}
}
