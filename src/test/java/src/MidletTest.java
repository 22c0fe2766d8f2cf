package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MidletTest {

	@Test
	public void startShowsTheMenuWithTheGameBuiltFullScreenBehindIt() throws Exception {
		Midlet midlet = Phone.start();
		assertSame(midlet.overlay, Phone.current(midlet));
		// Set during startApp, before the first tick one period later.
		assertNotNull(Midlet.bannerImage);
		// The game lays out for the same full screen as the menu it stands behind.
		assertEquals(midlet.overlay.getHeight(), midlet.gameScreen.ht);
		assertEquals(midlet.overlay.getWidth(), midlet.gameScreen.wt);
		// The splash image fills the full-screen canvas height.
		assertEquals(midlet.overlay.getHeight(), midlet.splashScreen.splashImage.getHeight());
	}
}
