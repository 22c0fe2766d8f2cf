/*
 * Walks the menu by keys and by taps through Play, About and Exit, checking that leaving the game
 * for the menu also stops play.
 */
package src;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

	private Midlet midlet;
	private OverlayCanvas menu;
	private GameScreen game;

	@Before
	public void start() {
		midlet = Phone.start();
		menu = midlet.overlay;
		game = midlet.gameScreen;
	}

	@Test
	public void keysOpenPlayAboutAndExit() throws Exception {
		menu.keyPressed(-5);
		assertFalse("the first key leaves the splash", menu.splash);
		// Up at Play is blocked, so -5 still opens the game.
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertSame("up stops at Play", game, Phone.current(midlet));

		game.pointerPressed(game.wt / 2, game.ht / 2);
		assertTrue(GameScreen.actionReady);
		game.keyPressed(-7);
		assertSame(menu, Phone.current(midlet));
		assertFalse("the menu stops play", GameScreen.actionReady);

		menu.keyPressed(-2);
		menu.keyPressed(-5);
		assertTrue(menu.about);
		menu.keyPressed(-5);
		assertTrue("only the right soft key leaves About", menu.about);
		menu.keyPressed(-7);
		assertFalse(menu.about);

		// From About, the first down reaches Exit and the second is blocked.
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		// Waits before checking, as Phone.current does for screen changes.
		Thread.sleep(200);
		assertFalse("Exit ends the MIDlet", MIDletBridge.getCurrentMIDlet() instanceof Midlet);
	}

	@Test
	public void tapsOpenTheItemsAndTheGamesBackImageReturnsToTheMenu() throws Exception {
		SplashScreen images = midlet.splashScreen;
		int frameHeight = images.frameImage.getHeight();
		// Same formula as itemsTop for three items.
		int top = menu.getHeight() / 2 - 3 * frameHeight / 2;
		menu.pointerPressed(10, 10);
		assertFalse(menu.splash);

		// One pixel below the first frame lies the second item, About.
		menu.pointerPressed(10, top + frameHeight + 1);
		assertTrue(menu.about);
		menu.pointerPressed(10, menu.getHeight() - 1);
		assertTrue("a tap beside the back image stays on About", menu.about);
		// The bottom-right pixel lies inside the back image, since the tap must be strictly past
		// its top-left corner in both x and y.
		menu.pointerPressed(menu.getWidth() - 1, menu.getHeight() - 1);
		assertFalse(menu.about);

		menu.pointerPressed(10, top + 1);
		assertSame(game, Phone.current(midlet));
		game.pointerPressed(game.wt / 2, game.ht / 2);
		assertTrue(GameScreen.actionReady);
		game.pointerPressed(game.wt - 1, game.ht - 1);
		assertSame(menu, Phone.current(midlet));
		assertFalse(GameScreen.actionReady);
	}
}
