package src;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import vserv.VservAdBanner;

/**
 * The start: builds the screens on the first startApp, runs the tick timer and switches between
 * the menu and the game.
 */
public final class Midlet extends MIDlet {

	/** Period of TickTask in milliseconds. */
	public static int tickPeriod = 1000;
	/**
	 * While false, a tap in an ad band leaves the game screen shown.
	 */
	public static boolean adStatus = true;
	public static boolean ClickRatio = true;
	public static boolean lg = true;
	/** 1 until the first timed ad, then 2. */
	public static int mbPhase = 1;
	public static Image bannerImage;
	public SplashScreen splashScreen;
	public VservAdBanner vservAdBanner;
	OverlayCanvas overlay;
	GameScreen gameScreen;
	private Timer tickTimer;

	protected final void startApp() {
		// startApp runs again after each pause; the screens are built once.
		if (tickTimer != null) {
			return;
		}
		splashScreen = new SplashScreen(this);
		vservAdBanner = new VservAdBanner(this);
		overlay = new OverlayCanvas(this);
		gameScreen = new GameScreen(this);
		// Needs gameScreen for its width. Gives the menu a banner and bannerHeight before the
		// first tick, which comes one period later.
		onTimerTick();
		tickTimer = new Timer();
		tickTimer.schedule(new TickTask(this, overlay, gameScreen), tickPeriod, tickPeriod);
		showMenu();
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
	}

	public final void showMenu() {
		Display.getDisplay(this).setCurrent(overlay);
	}

	final void play() {
		gameScreen.startGame();
		Display.getDisplay(this).setCurrent(gameScreen);
	}

	final void exit() {
		notifyDestroyed();
	}

	/** Fetches a fresh banner for the top and bottom of both canvases. */
	final void onTimerTick() {
		// The banner spans the game screen's width. bannerHeight follows each new banner, so the
		// bands on both canvases resize with it.
		bannerImage = vservAdBanner.fetchBanner(gameScreen.wt);
		OverlayCanvas.bannerHeight = bannerImage.getHeight();
	}

	/** The timed full-screen ad. */
	final void mb() {
		splashScreen.showAds();
	}
}
