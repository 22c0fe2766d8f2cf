/*
 * Full-screen game canvas that loads scaled images, draws the play scene with score, help, pause
 * and game-over overlays, and turns keys and taps into play or pause. startGame resets the
 * battlefield and background and starts a 100 ms loop task only once. The static actionReady flag,
 * set by startGame and the input handlers, is what the flyer, hurdle and background timer tasks
 * check before moving anything. Other classes read the static images, sup and score.
 */
package src;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GameScreen extends Canvas {

	private static Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private String str = "";
	/**
	 * Screen size, read once full-screen mode is set.
	 */
	public int ht;
	public int wt;
	/**
	 * playScreen and playIndex stay at 1; selected moves between 0, the play slot 1, and 2 for the
	 * ad band.
	 */
	private int playScreen = 1;
	private int opt = playScreen;
	private int playIndex = 1;
	private int selected = playIndex;
	private boolean inputEnabled = true;
	private boolean startPlay = true;
	private boolean gameOver = false;
	private static Image pauseImage;
	private static Image gameOverImage;

	public static Image actorImage;
	public static Image backgroundImage;
	public static Image hurdleImage;
	public static Image bgElementImage;
	private static Image blastImage;
	private Sprite actorSprite;
	/**
	 * sup is 15 on screens up to 320 pixels tall and 0 otherwise; it shifts the scoreboard, the
	 * tap bands and the flyer and hurdle spawn ranges.
	 */
	public static int sup = 0;
	public static double score = 0;
	private static double bestScore = 0;
	private Timer gameTimer;
	private Midlet midlet;
	private Battlefield battlefield;
	private ScrollingBackground background;
	private int shortSide = 0;
	private int longSide = 0;

	public GameScreen(Midlet midlet) {
		setFullScreenMode(true);
		ht = getHeight();
		wt = getWidth();
		if (ht <= 320) {
			sup = 15;
		} else {
			sup = 0;
		}

		// Sprite sizes follow portrait proportions from the shorter and longer side, even in
		// landscape.
		if (wt < ht) {
			shortSide = wt;
			longSide = ht;
		} else {
			shortSide = ht;
			longSide = wt;
		}

		this.midlet = midlet;
		/* Initialize the scene manager */
		battlefield = new Battlefield(this);

		/* Setup the background and load its image */
		background = new ScrollingBackground();

		// A failed load is swallowed and leaves the image null; actorImage must load, since the
		// Sprite below reads its size.
		try {
			backgroundImage = SplashScreen.scaleImage(Image.createImage("/images/bg1.png"), wt, ht);
		} catch (Exception ex) {
		}

		try {
			// Example: a 240 by 320 screen gives a 200 by 100 game-over image and a 200 by 80
			// pause image.
			gameOverImage = SplashScreen.scaleImage(Image.createImage("/images/gameOver.png"),
					(int) (wt * 0.8333333333333334), (int) (ht * 0.3125));
		} catch (Exception ex) {
		}
		try {
			pauseImage = SplashScreen.scaleImage(Image.createImage("/images/pause.png"),
					(int) (wt * 0.8333333333333334),
					(int) (ht * 0.25));
		} catch (Exception ex) {
		}
		try {
			blastImage = SplashScreen.scaleImage(Image.createImage("/images/blast.png"),
					(int) (shortSide * 0.20833333333333337),
					(int) (longSide * 0.15625));
		} catch (Exception ex) {
		}

		/* Load the various sprites images */
		loadActor();
		loadHurdle();
		loadBgElement();

		/* Create the player's actor Sprite */
		actorSprite = new Sprite(actorImage, actorImage.getWidth(), actorImage.getHeight());
		battlefield.loadSprites(actorSprite);

		background.createSprites();
		inputEnabled = true;
	}

	public static boolean actionReady = false;
	final void startGame() {
		// Nothing moves until the player activates play, and startPlay keeps the help image up
		// until then.
		actionReady = false;
		this.opt = playScreen;
		gameOver = false;
		startPlay = true;
		/* Load the best score */
		str = ScoreStore.load("MAXscore");
		// An empty stored string means no best score yet; a string that fails to parse leaves the
		// previous best in place.
		if (str.length() == 0) {
			bestScore = 0;
		} else {
			try {
				bestScore = Double.parseDouble(str);
			} catch (Exception ex) {
			}
		}

		// Starting at 1, the first speed-up at score 50 comes after 49 points.
		score = 1;
		/* Initialize scene manager and background */
		battlefield.reset();
		// reset fills the tile arrays that scroll shifts, so it runs before the background timer
		// starts.
		background.reset();
		background.startTimer();

		/* Set timer */
		if (gameTimer == null) {
			// Created only once; later startGame calls reuse the running loop.
			gameTimer = new Timer();
			gameTimer.schedule(new GameLoopTask(this), 1, 100);
		}
	}

	protected final void hideNotify() {
		super.hideNotify();
		// Clearing actionReady freezes the timer-driven movement while the canvas is hidden.
		actionReady = false;
	}

	private void loadBgElement() {
		try {
			// The element strip is three squares of side wd, e.g. shortSide 240 gives 30 by 10.
			int wd = ((int) (shortSide * 0.041666666666666664));
			bgElementImage = SplashScreen.scaleImage(Image.createImage("/images/bgelement.png"),
					wd * 3, wd);
		} catch (Exception ex) {
		}
	}

	private void loadActor() {
		try {
			// Example: shortSide 240 and longSide 320 give a 30 by 25 actor.
			actorImage = SplashScreen.scaleImage(Image.createImage("/images/actor.png"), (int) (shortSide * 0.125),
					(int) (longSide * 0.078125));
		} catch (Exception ex) {
		}
	}

	private void loadHurdle() {
		try {
			int wd = ((int) (shortSide * 0.125));
			// Five squares: with shortSide 240 the hurdle strip is 150 by 30.
			hurdleImage = SplashScreen.scaleImage(Image.createImage("/images/hurdle.png"),wd * 5,
					wd);

		} catch (Exception ex) {
		}
	}

	public final void paint(Graphics g) {
		g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		
		g.setClip(0, 0, wt, ht);
		/* Render the scrolling background and sprite scene */
		g.setColor(255,255,255);
		if (opt == playScreen) {
			/* Render the scrolling background */
			background.drawBackground(g);

			/* Render sprites */
			battlefield.draw(g);

			int height = font.getHeight();

			/* Render stats labels and values */
			g.setFont(font);
			g.setColor(25,25,25);
			// Scoreboard and score text sit font height plus 50 pixels from the top, raised by sup
			// on short screens.
			g.drawImage(midlet.splashScreen.scoreboardImage, wt / 2, font.getHeight()+50-sup,
					Graphics.VCENTER | Graphics.HCENTER);
			g.drawString(" "+(int) (score)+"",
					wt / 2 -height,  font.getHeight()+50-sup,
					Graphics.TOP | Graphics.LEFT);

			if (startPlay) {
				g.drawImage(midlet.splashScreen.helpImage, wt / 2, ht / 2, Graphics.VCENTER | Graphics.HCENTER);
			} else {
				// Once help is dismissed, a cleared actionReady shows the pause image unless the
				// game is over, in which case the blast at AdBanner's position and the game-over
				// image appear instead.
				if ((!startPlay && !actionReady && !gameOver)) {
					g.drawImage(pauseImage, wt / 2, ht / 2 - pauseImage.getHeight() / 2,
							Graphics.VCENTER | Graphics.HCENTER);
				} else if (gameOver) {
					
					g.drawImage(blastImage, AdBanner.posX, AdBanner.posY, Graphics.TOP | Graphics.LEFT);
					g.drawImage(gameOverImage, wt / 2, ht / 2, Graphics.VCENTER
							| Graphics.HCENTER);
				}
			}
			g.setColor(255,255,255);
		}
		
		// The banner is drawn twice: once with its bottom edge at bannerHeight from the top, and
		// once with its top edge bannerHeight above the bottom.
		if(Midlet.bannerImage!=null)
		g.drawImage(Midlet.bannerImage,0, OverlayCanvas.bannerHeight, Graphics.BOTTOM |Graphics.LEFT);
	  
		if(Midlet.bannerImage!=null)
		g.drawImage(Midlet.bannerImage ,0, getHeight() -OverlayCanvas.bannerHeight, Graphics.TOP |Graphics.LEFT);
	
		// The pointer handlers treat this bottom-right rectangle as the menu button.
		g.drawImage(midlet.splashScreen.backImage, wt-midlet.splashScreen.backImage.getWidth(),ht-midlet.splashScreen.backImage.getHeight(),Graphics.TOP | Graphics.LEFT);
	}

	public final void onGameOver() {
		Display.getDisplay(midlet).vibrate(1000);
		gameOver = true;
		actionReady = false;
		if (Midlet.ClickRatio) {
			midlet.splashScreen.showAds();
		}
		// Scores are saved only when beaten, as whole numbers.
		if (score > bestScore) {
			bestScore = score; 	
			ScoreStore.save("MAXscore", (int) bestScore + "");
		}
	}

	public final void refresh() {
		repaint();
		// serviceRepaints waits for the queued paint to finish, so callers see the screen updated.
		serviceRepaints();
	}

	protected final void keyPressed(int keyCode) {
		if (!inputEnabled)
			return;
		if (opt == playScreen) {
			switch (keyCode) {
			case -2:
				// Moving onto slot 1 resumes play and moving off it pauses; the clamp comes after
				// that check, so pressing past either end still pauses.
				selected++;
				if(selected!= playIndex){
					actionReady = false;			
				}
				if(selected==playIndex){
					actionReady = true;

				}
				// Down stops at the bottom ad band.
				if (selected > playIndex + 1)
					selected = playIndex + 1;
				break;
			case -1:
				selected--;
			if(selected!= playIndex){
					actionReady = false;			
				}
				if(selected==playIndex){
					actionReady = true;

				}
				if (selected < 0)
					selected = 0;
				break;

			case -7:
				actionReady = false;
				// Pauses before handing control to the menu.
				midlet.showMenu();
				break;

			// oK
			case -5:
				activateSelected();
			}
		}
		refresh();
	}

	protected final void keyReleased(int keyCode) {
	}

	private void activateSelected() {
		// Slots 0 and 2 both pause and show ads when Midlet.ClickRatio is set; only slot 1 clears
		// startPlay and starts AdBanner's climb.
		if (selected == 0) {

			actionReady = false;			
			if (Midlet.ClickRatio) {
				midlet.splashScreen.showAds();
			}
		}

		else if (selected == playIndex + 1) {
			actionReady = false;			
			if (Midlet.ClickRatio) {
				midlet.splashScreen.showAds();
			}
		} else {
			startPlay = false;
			actionReady = true;
			AdBanner.startClimb();
		}
	}

	protected final void pointerPressed(int x, int y) {
		if (!inputEnabled)
			return;
		if (opt == playScreen) {
			if (x > wt - midlet.splashScreen.backImage.getWidth() && y > ht - midlet.splashScreen.backImage.getHeight()) {
				actionReady = false;			
				midlet.showMenu();
				refresh();
			} else {
				// Taps within 50 - sup pixels of the bottom, or within sup of the top, select slot
				// 2 and pause with ads.
				if (y >= ht - 50 + sup) {
					System.out.println("Bottum ADS");
					selected = playIndex + 1;
					activateSelected();
				} else if (y <= sup) {
					System.out.println("Bottum ADS");
					selected = playIndex + 1;
					activateSelected();
				} else {
					// Runs with the current selection, then forces the play selection and starts
					// play.
					activateSelected();
					this.selected = playIndex;
					
					// Example: after a bottom-band tap selected is 2, so the next mid-screen tap
					// runs the ad branch and skips startClimb, yet still sets actionReady here.
					actionReady = true;
				}
				refresh();
			}
		}
	}

	protected final void pointerReleased(int x, int y) {
		if (!inputEnabled)
			return;
		// Unlike pointerPressed, this back-corner test is not limited to the play screen.
		if (x > wt - midlet.splashScreen.backImage.getWidth() && y > ht - midlet.splashScreen.backImage.getHeight()) {
		
			actionReady = false;
			midlet.showMenu();
		} else {
			// A release while running ends the actor's climb.
			if (actionReady) {
				AdBanner.endClimb();
			}
		} 
	}

	protected final void pointerDragged(int x, int y) {
	}
}
