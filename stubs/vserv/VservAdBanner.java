package vserv;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * STAND-IN for the ad network's SDK, which no package registry serves. It reaches no ad server:
 * a banner is a plain strip with the word "Ad", and the full-screen ad is a plain Alert.
 */
public final class VservAdBanner {

	/** True once a banner was fetched. */
	public boolean adLoaded = false;
	private MIDlet midlet;

	public VservAdBanner(MIDlet midlet) {
		this.midlet = midlet;
	}

	/** Draws a banner strip of the given width into a new image. */
	public final Image fetchBanner(int width) {
		Font font = Font.getDefaultFont();
		Image banner = Image.createImage(width, font.getHeight() + 4);
		Graphics g = banner.getGraphics();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, banner.getHeight());
		g.setColor(0x000000);
		g.setFont(font);
		g.drawString("Ad", width / 2, 2, Graphics.TOP | Graphics.HCENTER);
		adLoaded = true;
		return banner;
	}

	/** Shows the full-screen ad over the current screen, then goes back to it. */
	public final void show() {
		Display display = Display.getDisplay(midlet);
		Alert alert = new Alert("Advertisement", "Ad", null, null);
		alert.setTimeout(3000);
		display.setCurrent(alert, display.getCurrent());
	}
}
