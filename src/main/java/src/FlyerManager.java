/*
 * Moves flyer positions leftward and bounces them vertically on a 50 ms timer, painting each with
 * one shared sprite frame. reset places one flyer beyond the right edge, update shifts it by
 * speedX and speedY and respawns it once it leaves the left side, and draw paints each position.
 * count, speedX and speedY are static, so all instances share them, and HurdleSpawner changes them
 * too. setSprite and reset must run before draw or update touch the sprite and arrays.
 */
package src;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class FlyerManager {
	private int ht;
	private int wt;
	private Timer moveTimer;
	Sprite sprite;
	private int[] ax = null;
	private int[] ay = null;
	public static int count = 1;
	public static int speedX = 3;
	public static int speedY = 2;
	private static int period = 50;
	private int direction;
	private int key;

	public FlyerManager(Battlefield b) {
		wt = b.game.wt;
		ht = b.game.ht;
		count = 1;
	}

	final void reset() {
		speedX = 3;
		speedY = 2;
		int[] temp = new int[3];
		count = 1;
		ax = new int[count];
		ay = new int[count];
		
		// The three-slot temp receives three distinct x values and the third is used;
		// pickDistinctY then overwrites temp slot by slot, checking each pick against the x values
		// still left in it.
		pickDistinctX(temp);
		ax[0]= temp[2]; 
		pickDistinctY(temp);
		ay[0]= temp[1]; 
		
	}

	/**
	 * 
	 * @param sp
	 */
	public final void setSprite(Sprite sp, int direction, int key) {
		this.sprite = sp;
		this.direction = direction;
		this.key = key;

	}

	/**
	 * 
	 * @param g
	 */
	public final void draw(Graphics g) {
		for (int k = 0; k < count; k++) {
			sprite.setFrame(key);
			sprite.setPosition(ax[k], ay[k]);
			sprite.paint(g);

		}
	}

	final void update() {
		if (GameScreen.actionReady) {
			for (int k = 0; k < count; k++) {
				if(direction==2){

					// Top and bottom edges turn the shared speedY inward, so flyers meeting edges
					// at once do not undo each other; direction 0 moves opposite in sign to
					// direction 2.
					if (ay[k]< 0) {
						speedY = Math.abs(speedY);
					}									
					if (ay[k]+ GameScreen.hurdleImage.getHeight() > ht) {
						speedY = -Math.abs(speedY);
					}
					ay[k] = ay[k]+speedY;	
				}else if(direction==0){
			
					if (ay[k]< 0) {
						speedY = -Math.abs(speedY);
					}
				
					if (ay[k]> ht) {
						speedY = Math.abs(speedY);
					}
					ay[k] = ay[k]-speedY;	
	
				}
				
			
				ax[k] = (ax[k]-speedX);	
				// A flyer respawns once it is one frame width plus 3 pixels past the left edge;
				// the strip holds five frames, so getWidth()/5 is one frame.
				if (ax[k] + (GameScreen.hurdleImage.getWidth() / 5 + 3) < 0
						 ) {

					// A fresh one-slot array holds 0, so a candidate of 0 is redrawn; the x pick
					// must also differ from the y value just stored there.
					int[] temp = new int[1];
					pickDistinctY(temp);
					ay[k] = temp[0];
					pickDistinctX(temp);
					ax[k] = temp[0];
				}
			}
		}
	}



	public final void start() {
		if (moveTimer == null) {
			moveTimer = new Timer();
			// Starts after 500 ms and reruns every 50 ms; the null check keeps repeated calls from
			// adding timers.
			moveTimer.schedule(new FlyerMoveTask(this), 500, period);
		}
	}

	private void pickDistinctY(int[] temp) {
		// Each accepted value comes from the band [mn, mx], then the band slides down one step;
		// with ht 320, sup 15, hurdle height 30 and count 1, step is 255 and the bands are 35 to
		// 225, then 225 to 480.
		int mn = 50 - GameScreen.sup;

		int step = (ht - 50 + GameScreen.sup - GameScreen.hurdleImage.getHeight())
				/ count;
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
			// Candidates fall in [wt, 2*(wt - width/3)), at or beyond the right edge; with wt 240
			// and a 150-wide strip that is 240 to 379.
			int temX = randomBetween(wt, 2*(wt-GameScreen.hurdleImage.getWidth() / 3));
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



}
