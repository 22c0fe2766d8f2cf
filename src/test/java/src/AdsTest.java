/*
 * Checks that the timed banner reaches both the menu and the game, and that a tap in the game's
 * bottom ad band shows the full-screen ad only while Midlet.adStatus is set.
 */
package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AdsTest {

	private Midlet midlet;

	@Before
	public void start() {
		midlet = Phone.start();
	}

	@After
	public void allowAds() {
		// adStatus is static, so it is restored for the next test in the same JVM.
		Midlet.adStatus = true;
	}

	@Test
	public void aTimerTickGivesTheMenuAndTheGameABanner() {
		Midlet.bannerImage = null;
		TickTask tick = new TickTask(midlet, midlet.overlay, midlet.gameScreen);
		// Runs the tick up to twelve times and stops once a banner appears, since the banner was
		// cleared above.
		for (int i = 0; i < 12 && Midlet.bannerImage == null; i++) {
			tick.run();
		}
		assertNotNull(Midlet.bannerImage);
		assertEquals(Midlet.bannerImage.getHeight(), OverlayCanvas.bannerHeight);

		int[] banner = new int[1];
		Midlet.bannerImage.getRGB(banner, 0, 1, 0, 0, 1, 1);
		// Leaves the splash so that the paint draws the banners.
		midlet.overlay.keyPressed(-5);
		Image menu = Image.createImage(midlet.overlay.getWidth(), midlet.overlay.getHeight());
		midlet.overlay.paint(menu.getGraphics());
		midlet.play();
		Image game = Phone.frame(midlet.gameScreen);
		int[] shown = new int[2];
		// The menu's last row belongs to the bottom banner, and the game's first pixel belongs to
		// the top banner.
		menu.getRGB(shown, 0, 1, 0, menu.getHeight() - 1, 1, 1);
		game.getRGB(shown, 1, 1, 0, 0, 1, 1);
		assertEquals(banner[0], shown[0]);
		assertEquals(banner[0], shown[1]);
	}

	@Test
	public void aTapInAnAdBandShowsTheAdOnlyWhileAdStatusIsSet() throws Exception {
		midlet.play();
		GameScreen game = midlet.gameScreen;
		Midlet.adStatus = false;
		game.pointerPressed(10, game.ht - 5);
		assertSame(game, Phone.current(midlet));
		Midlet.adStatus = true;
		game.pointerPressed(10, game.ht - 5);
		assertTrue(Phone.current(midlet) instanceof Alert);
	}
}
