/*
 * Holds the player, five enemy managers and five spawners, and drives them together. The
 * constructor builds the managers, reset restarts all of them, and loadSprites hands each one its
 * sprite. draw paints one frame: shots first, then the player, then the enemies. It also ends the
 * game when the player's sprite overlaps an enemy's while GameScreen.actionReady is set.
 */
package src;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class Battlefield {

    private int count = 3;
    private FlyerManager[] enemies;
    private HurdleSpawner[] shots;
    public AdBanner player;
    private Sprite enemySprite;
    private Sprite shotSprite;
    public GameScreen game;

    public Battlefield(GameScreen game) {
        // This value of 5 overrides the field's initial 3; the arrays and every loop use it, and
        // loadSprites addresses indexes 0 to 4 directly.
        this.count = 5;
        this.game = game;
        this.enemies = new FlyerManager[this.count];
        for (int i = 0; i < this.count; i++) {
            this.enemies[i] = new FlyerManager(this);
        }
        this.shots = new HurdleSpawner[this.count];
        for (int i = 0; i < this.count; i++) {
            this.shots[i] = new HurdleSpawner(this);
        }
        this.player = new AdBanner(this);
        this.player.init();
    }

    public final void reset() {
        this.player.reset();
        for (int i = 0; i < this.count; i++) {
            this.enemies[i].reset();
            this.enemies[i].start();
        }
        for (int i = 0; i < this.count; i++) {
            this.shots[i].reset();
            this.shots[i].start();
        }
    }

    public final void loadSprites(Sprite actorSprite) {
        this.player.setSprite(actorSprite);
        // The frame width is a third of the image width, so the image holds three frames side by
        // side; a 90-pixel-wide image gives 30-pixel frames.
        this.shotSprite = new Sprite(
                GameScreen.bgElementImage,
                GameScreen.bgElementImage.getWidth() / 3,
                GameScreen.bgElementImage.getHeight());
        // The hurdle image is cut into five equal frames; a 100-pixel-wide image gives 20-pixel
        // frames.
        this.enemySprite = new Sprite(
                GameScreen.hurdleImage,
                GameScreen.hurdleImage.getWidth() / 5,
                GameScreen.hurdleImage.getHeight());
        // The same Sprite object is handed to all five enemies.
        this.enemies[0].setSprite(this.enemySprite, 2, 0);
        this.enemies[1].setSprite(this.enemySprite, 1, 1);
        this.enemies[2].setSprite(this.enemySprite, 0, 2);
        this.enemies[3].setSprite(this.enemySprite, 0, 3);
        this.enemies[4].setSprite(this.enemySprite, 2, 4);
        for (int i = 0; i < this.count; i++) {
            this.shots[i].setSprite(this.shotSprite);
        }
    }

    public final void draw(Graphics graphics) {
        // Because of this order, shots are painted beneath the player and the enemies are painted
        // over both.
        for (int i = 0; i < this.count; i++) {
            this.shots[i].draw(graphics);
        }
        this.player.draw(graphics);
        for (int i = 0; i < this.count; i++) {
            this.enemies[i].draw(graphics);
            // a collision between the player and an enemy ends the running game; the frames'
            // boxes are compared, as MicroEmulator 2.0.4 fails pixel-level tests past frame 0
            if (GameScreen.actionReady && this.player.playerSprite.collidesWith(this.enemies[i].sprite, false)) {
                this.game.onGameOver();
            }
        }
    }
}
