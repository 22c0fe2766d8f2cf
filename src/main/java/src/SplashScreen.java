/*
 * Full-screen canvas that loads and scales the splash, menu, about, help, back, frame and
 * scoreboard images that other screens read. It also offers a static nearest-neighbour scaler and
 * an ad-showing helper. Its own paint draws nothing.
 */
package src;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends Canvas {

	public Image bgImage;
	public Image splashImage;
	public Image menuBgImage;
	public Image aboutImage;
	public Image helpImage;
	public Image backImage;
	public Image frameImage;
	public Image scoreboardImage;
	private int wt;
	private Midlet midlet;
	
	public final void addCommand(Command cmd) {
		super.addCommand(cmd);
	}

	
	public SplashScreen(Midlet midlet) {
		setFullScreenMode(true);
		// The width is read after full-screen mode is set, so the images are sized to the whole
		// screen.
		this.wt = getWidth();
		
		this.midlet = midlet;
		// The numbered prints trace loading progress; a failed load prints its stack trace and
		// leaves that field null.
		System.out.println("1");
		try {
			this.splashImage = scaleImage(Image.createImage("/images/splash.png"),
					wt, getHeight());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			System.out.println("2");
			this.bgImage = scaleImage(Image.createImage("/images/bg1.png"), wt,
					getHeight());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			this.scoreboardImage = scaleImage(Image.createImage("/images/scoreboard.png"),
					(int) (wt * 0.4166666666666667),
					(int) (getHeight() * 0.15625));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		System.out.println("6");
		try {

			this.menuBgImage = scaleImage(Image.createImage("/images/bg.png"), wt,
					getHeight());

		} catch (IOException e1) {
			e1.printStackTrace();
		}
		System.out.println("7");
		try {
			this.aboutImage = scaleImage(
					Image.createImage("/images/About.png"),
					wt,
					getHeight());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		System.out.println("8");
		try {
			this.helpImage = scaleImage(Image.createImage("/images/help.png"), wt,
					getHeight());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		System.out.println("9");

		try {
			this.backImage = scaleImage(Image.createImage("/images/back.png"),
					(int) (wt * 0.20833333333333334),
					(int) (getHeight() * 0.125));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		System.out.println("10");
		try {
			this.frameImage = scaleImage(Image.createImage("/images/frame.png"), wt,
					(int) (getHeight() * 0.1875));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	
	System.out.println("11");


		System.out.println("12");
	

	}

	// nearest-neighbour resize using 16.16 fixed-point ratios
	public static Image scaleImage(Image source, int newwidth,
			int newheight) {

		int sourcewidth = source.getWidth();
		int sourceheight = source.getHeight();

		int[] srcImage = new int[sourcewidth * sourceheight];
		// Both target sizes must be positive: a zero width or height divides by zero below.
		int[] dstImage = new int[newwidth * newheight];

		// Reads ARGB pixels row by row with scan length equal to the source width, so pixel (x, y)
		// sits at y * sourcewidth + x.
		source.getRGB(srcImage, 0, sourcewidth, 0, 0, sourcewidth,
				sourceheight);

		// Ratios are 16.16 fixed point: shrinking 100 pixels to 50 gives 131072, so destination x
		// 3 reads source x (3 * 131072) >> 16 = 6.
		int xratio = (sourcewidth << 16) / newwidth;
		int yratio = (sourceheight << 16) / newheight;
		int dstOffset = 0;
		for (int y = 0; y < newheight; y++) {
			for (int x = 0; x < newwidth; x++) {
				// The shift truncates toward the left or top neighbour; the products stay in int
				// range while source sizes are below 32768.
				dstImage[dstOffset++] = srcImage[(y * yratio >> 16)
						* sourcewidth + (x * xratio >> 16)];
			}
		}

		// processAlpha true keeps the source transparency in the new image.
		return Image.createRGBImage(dstImage, newwidth, newheight, true);
	}

	protected final void paint(Graphics g) {
	}

	public final void showAds() {
		 {
			// The banner shows only when it has loaded and Midlet.adStatus is set; otherwise the
			// call does nothing.
			if (midlet.vservAdBanner.adLoaded && Midlet.adStatus) {
				
				midlet.vservAdBanner
							.show();
					}
				
		}
	}
}
