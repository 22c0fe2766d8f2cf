package src;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator, in the tests' own class loader. */
final class Phone {

	static Midlet start() {
		// With the system class loader, tests see the MIDlet's statics, which carry over between
		// tests. Memory RMS writes nothing to disk.
		Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory", "src.Midlet" });
		return (Midlet) MIDletBridge.getCurrentMIDlet();
	}

	/** Waits for Display.setCurrent, which may take effect a moment later. */
	static Displayable current(Midlet midlet) throws InterruptedException {
		Thread.sleep(200);
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Paints the game once, as a repaint would, and returns the frame. */
	static Image frame(GameScreen game) {
		// Paints into an off-screen image, not the display.
		Image frame = Image.createImage(game.wt, game.ht);
		game.paint(frame.getGraphics());
		return frame;
	}
}
