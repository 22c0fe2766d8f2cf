/*
 * Plays rounds of GameScreen in the emulator, painting frames directly through Phone.frame so that
 * each paint moves the actor one step. The setup empties the MAXscore record so that a best score
 * from an earlier run does not decide any outcome.
 */
package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class GameScreenTest {

	private Midlet midlet;
	private GameScreen game;

	@Before
	public void play() {
		midlet = Phone.start();
		game = midlet.gameScreen;
		ScoreStore.save("MAXscore", "");
		midlet.play();
	}

	private static int[] pixels(Image frame) {
		int[] rgb = new int[frame.getWidth() * frame.getHeight()];
		frame.getRGB(rgb, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		return rgb;
	}

	@Test
	public void aTapStartsARoundWhereTheFlyersAndTheScoreMove() throws Exception {
		int[] before = pixels(Phone.frame(game));
		Thread.sleep(500);
		// Two frames taken half a second apart match, so nothing moves before the first tap.
		assertTrue("nothing moves before the tap", Arrays.equals(before, pixels(Phone.frame(game))));
		game.pointerPressed(game.wt / 2, game.ht / 2);
		game.pointerReleased(game.wt / 2, game.ht / 2);
		assertTrue(GameScreen.actionReady);
		before = pixels(Phone.frame(game));
		Thread.sleep(2000);
		assertFalse(Arrays.equals(before, pixels(Phone.frame(game))));
		assertTrue(GameScreen.score > 1);
	}

	@Test
	public void theActorClimbsWhileHeldAndSinksOnReleaseBetweenTheBanners() {
		game.pointerPressed(game.wt / 2, game.ht / 2);
		int start = AdBanner.posY;
		Phone.frame(game);
		assertTrue(AdBanner.posY < start);
		// At 3 pixels per frame, 100 frames cover 300 pixels, so the actor is expected to end on
		// the top clamp.
		for (int i = 0; i < 100; i++) {
			Phone.frame(game);
		}
		assertEquals(OverlayCanvas.bannerHeight, AdBanner.posY);
		game.pointerReleased(game.wt / 2, game.ht / 2);
		for (int i = 0; i < 100; i++) {
			Phone.frame(game);
		}
		assertEquals(game.ht - OverlayCanvas.bannerHeight - GameScreen.actorImage.getHeight(), AdBanner.posY);
	}

	@Test
	public void touchingAFlyerEndsTheRoundAndStoresTheScoreAsAWholeNumber() {
		game.pointerPressed(game.wt / 2, game.ht / 2);
		long end = System.currentTimeMillis() + 20000;
		// Sweeps the actor down the screen until a flyer crossing its column touches it.
		while (GameScreen.actionReady && System.currentTimeMillis() < end) {
			// Moves the actor down in 10-pixel steps and paints each step, until a collision
			// clears actionReady or 20 seconds pass.
			for (int y = 0; y < game.ht && GameScreen.actionReady; y += 10) {
				AdBanner.posY = y;
				Phone.frame(game);
			}
		}
		assertFalse("the round ended", GameScreen.actionReady);
		String stored = String.valueOf((int) GameScreen.score);
		assertEquals(stored, ScoreStore.load("MAXscore"));
		// Raising the score and painting again must not rewrite the record, so game over takes
		// effect once per round.
		GameScreen.score += 10;
		Phone.frame(game);
		assertEquals("the ended round is not ended again", stored, ScoreStore.load("MAXscore"));
	}

	@Test
	public void theStoredBestScoreIsReadBackAndOnlyAHigherOneReplacesIt() {
		// A stored best of 22.0 outranks 10, and 1000 outranks 999; 1001 then replaces it and is
		// stored as a whole number.
		ScoreStore.save("MAXscore", "22.0");
		midlet.play();
		GameScreen.score = 10;
		game.onGameOver();
		assertEquals("a best score stored with decimals is read back", "22.0", ScoreStore.load("MAXscore"));
		ScoreStore.save("MAXscore", "1000");
		midlet.play();
		GameScreen.score = 999;
		game.onGameOver();
		assertEquals("1000", ScoreStore.load("MAXscore"));
		GameScreen.score = 1001;
		game.onGameOver();
		assertEquals("1001", ScoreStore.load("MAXscore"));
	}

	@Test
	public void upAndDownMoveBetweenTheAdBandsAndPlayAndStopAtBothEnds() {
		// Key -2 moves down and -1 moves up. Down leaves play for the bottom band, a second down
		// stays there, and up returns to play; the same checks then run at the top band.
		game.keyPressed(-2);
		assertFalse("down leaves play for the bottom band", GameScreen.actionReady);
		game.keyPressed(-2);
		game.keyPressed(-1);
		assertTrue("down stops at the bottom band", GameScreen.actionReady);
		game.keyPressed(-1);
		game.keyPressed(-1);
		game.keyPressed(-2);
		assertTrue("up stops at the top band", GameScreen.actionReady);
	}
}
