/*
 * Draws and drives the menu in three states: the splash image, the About page with a back image in
 * its bottom-right corner, and the item list with banners at the top and bottom. The key and
 * pointer handlers change the state flags or the selected index, call open() for the chosen item,
 * and end with repaint(). The first key or tap only leaves the splash and never opens an item.
 */
package src;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu: the splash until the first key or tap, then Play, About and Exit.
 */
public final class OverlayCanvas extends Canvas {

	/** Height of the banner drawn at the top and the bottom. */
	public static int bannerHeight = 0;
	/**
	 * The order matters: open() treats index 0 as Play, 1 as About and any other index as Exit.
	 */
	private static String[] items = { "Play", "About", "Exit" };
	boolean splash = true;
	boolean about = false;
	private int selected = 0;
	private Midlet midlet;

	public OverlayCanvas(Midlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	/** Top of the first item's frame; the items stand one frame apart around mid-height. */
	private int itemsTop() {
		// Centres the block of frames. With height 320, frame height 40 and three items: 160 -
		// 3*40/2 = 100, so the items start at 100, 140 and 180.
		return getHeight() / 2 - items.length * midlet.splashScreen.frameImage.getHeight() / 2;
	}

	protected final void paint(Graphics g) {
		SplashScreen images = midlet.splashScreen;
		int wt = getWidth();
		int ht = getHeight();
		if (splash) {
			g.drawImage(images.splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			return;
		}
		if (about) {
			g.drawImage(images.aboutImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(images.backImage, wt - images.backImage.getWidth(), ht - images.backImage.getHeight(),
					Graphics.TOP | Graphics.LEFT);
			return;
		}
		g.drawImage(images.menuBgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		int fh = images.frameImage.getHeight();
		g.setColor(255, 255, 255);
		for (int i = 0; i < items.length; i++) {
			int y = itemsTop() + i * fh;
			if (i == selected) {
				g.drawImage(images.frameImage, 0, y, Graphics.TOP | Graphics.LEFT);
			}
			g.drawString(items[i], wt / 2, y + (fh - g.getFont().getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
		}
		if (Midlet.bannerImage != null) {
			// The BOTTOM anchor at bannerHeight puts this banner's top edge at 0, and the second
			// banner fills the last bannerHeight rows.
			g.drawImage(Midlet.bannerImage, 0, bannerHeight, Graphics.BOTTOM | Graphics.LEFT);
			g.drawImage(Midlet.bannerImage, 0, ht - bannerHeight, Graphics.TOP | Graphics.LEFT);
		}
	}

	private void open() {
		if (selected == 0) {
			midlet.play();
		} else if (selected == 1) {
			about = true;
		} else {
			midlet.exit();
		}
	}

	protected final void keyPressed(int keyCode) {
		if (splash) {
			splash = false;
		} else if (about) {
			// In About, only key -7 goes back; any other key is ignored.
			if (keyCode == -7) {
				about = false;
			}
		} else if (keyCode == -1 && selected > 0) {
			selected--;
		} else if (keyCode == -2 && selected < items.length - 1) {
			selected++;
		} else if (keyCode == -5) {
			open();
		}
		repaint();
	}

	protected final void pointerPressed(int x, int y) {
		SplashScreen images = midlet.splashScreen;
		if (splash) {
			splash = false;
		} else if (about) {
			if (x > getWidth() - images.backImage.getWidth() && y > getHeight() - images.backImage.getHeight()) {
				about = false;
			}
		} else if (y >= itemsTop() && y < itemsTop() + items.length * images.frameImage.getHeight()) {
			// In the example above, a tap at y=150 gives (150-100)/40 = 1, which is About.
			selected = (y - itemsTop()) / images.frameImage.getHeight();
			open();
		}
		repaint();
	}
}
