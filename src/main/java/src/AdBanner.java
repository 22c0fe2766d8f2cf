package src;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The player's actor: climbs while the pointer is held, sinks otherwise, and stays on screen.
 */
public final class AdBanner {
	public Sprite playerSprite;
	/**
	 * Static, so all instances and the tests share one position.
	 */
	public static int posX = 0;
	public static int posY = 0;
	private static boolean climbing = false;
	/** Pixels moved up or down on each draw while play runs. */
	private static int step = 3;
	private Battlefield battlefield;
	private int wt;
	private int ht;

	public AdBanner(Battlefield battlefield) {
		this.battlefield = battlefield;
	}

	final void init() {
		wt = battlefield.game.wt;
		ht = battlefield.game.ht;
	}

	/**
	 * Needs init and setSprite first. Example: ht 320 and a sprite 20 tall give posY 150.
	 */
	final void reset() {
		climbing = false;
		posX = wt / 10;
		posY = (ht - playerSprite.getHeight()) / 2;
	}

	public final void setSprite(Sprite sp) {
		this.playerSprite = sp;
	}

	/** Starts the climb. */
	public static void startClimb() {
		climbing = true;
	}

	/** Ends the climb, so the actor sinks. */
	public static void endClimb() {
		climbing = false;
	}

	public final void draw(Graphics g) {
		if (GameScreen.actionReady) {
			posY = climbing ? posY - step : posY + step;
		}
		// Stays between the banners at the top and the bottom.
		if (posY < OverlayCanvas.bannerHeight) {
			posY = OverlayCanvas.bannerHeight;
		}
		// Runs after the top clamp, so it wins when the sprite cannot fit. Example: ht 320, banner
		// 20, sprite 24: lowest posY 276.
		if (posY > ht - OverlayCanvas.bannerHeight - playerSprite.getHeight()) {
			posY = ht - OverlayCanvas.bannerHeight - playerSprite.getHeight();
		}
		playerSprite.setPosition(posX, posY);
		playerSprite.paint(g);
	}
}
