package src;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Two screen-wide tiles laid side by side that shift left while play runs.
 */
public final class ScrollingBackground {
    private int[] bgX;
    private int[] bgY;
    /**
     * Distance in pixels the first tile travels before both tiles snap back to their start
     * positions.
     */
    private int snapDistance = 240;
    private Timer bgTimer;
    private Sprite[] bgSprites;
    private int spriteCount = 2;

    public ScrollingBackground() {
     
    }

    /**
     * Creates one sprite per background tile from the screen-sized
     * background image.
     */
    public final void createSprites() {
        // Must run after GameScreen.backgroundImage is loaded.
        bgSprites = new Sprite[spriteCount];
        for (int i = 0; i < spriteCount; i++) {
            bgSprites[i] = new Sprite(GameScreen.backgroundImage, GameScreen.backgroundImage.getWidth(),
            		GameScreen.backgroundImage.getHeight());
        }
    }

    /**
     * Reset the scrolling background
     * 
     */
    public final void reset() {
        // Tile positions and the snap-back distance are rebuilt from the image width: with width
        // 240 the tiles sit at x 0 and 240.
        spriteCount = 2;
        snapDistance = GameScreen.backgroundImage.getWidth();
        bgX = new int[spriteCount];
        bgY = new int[spriteCount];
        int w = 0;

        for (int i = 0; i < spriteCount; i++) {
            bgX[i] = w;
            w += GameScreen.backgroundImage.getWidth();
            bgY[i] = 0;
        }
    }

    /**
     * Draws both background tiles.
     * 
     * @param g
     */
    public final void drawBackground(Graphics g) {
        bgSprites[0].setFrame(0);
        bgSprites[0].setPosition(bgX[0], bgY[0]);
        bgSprites[0].paint(g);
  
        bgSprites[1].setFrame(0);
        bgSprites[1].setPosition(bgX[1], bgY[1]);
        bgSprites[1].paint(g);
    }

    public final void startTimer() {
        /* Set timer */
        if (bgTimer == null) {
            bgTimer = new Timer();
            // Ticks every 50 ms; with one pixel per tick a 240 pixel tile cycles in 12 seconds.
            bgTimer.schedule(new BackgroundTask(this), 1, 50);
        }
    }

    final void scroll() {

        if (GameScreen.actionReady) {
            /* Scroll the image */
            for (int i = 0; i < spriteCount; i++) {
                bgX[i] = bgX[i] - 1;
            }

            /* Reset coordinates of the images */
           if(bgX[0] <= -snapDistance){
                int w = 0;
                for (int i = 0; i < spriteCount; i++) {
                    bgX[i] = w;
                    w += GameScreen.backgroundImage.getWidth();
                    bgY[i] = 0;
                 }
            }
            
        }                   
    }
}
