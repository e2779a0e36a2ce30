/*
 * Drives MainActivity under Robolectric through whole games and checks the board, the views, the
 * stored level and the sounds after each step. Most tests launch through start, which runs the
 * main looper, reports the four sounds loaded and draws one frame; each later frame call advances
 * 30 ms before drawing onto a recording canvas. Private board state (obstacle list, balls left,
 * rotation speed, level) is read directly or by reflection. Preferences under LEVEL and
 * game_finished are committed before launch to choose where play begins.
 */
package sixbit.ir.game.childsetdot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Filled by start or by a test's own setup; touch, frame and obstacles read them, so one of
     * these must run first.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GameBoard board;
    private SoundPool soundPool;

    /**
     * Values committed here before launch are what the activity reads, as the stored-level tests
     * show.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the game as a device does: time passes, the sounds load, frames are drawn. */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        board = activity.findViewById(R.id.canvas2);
        // Running the looper for a second lets tasks posted during start-up run before the sounds
        // are reported.
        idle(1000);
        soundPool = ReflectionHelpers.getField(activity, "soundPool");
        // Reporting all four loads plays the device's part; launchShowsStoredLevelAndPlaysTheme
        // shows the theme does not play while only one sound is loaded.
        for (int sound : new int[] {R.raw.lost, R.raw.throw_sound, R.raw.level_complete, R.raw.main_theme}) {
            shadowOf(soundPool).notifyResourceLoaded(sound, true);
        }
        frame();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ShadowLegacyCanvas frame() {
        // Advancing 30 ms lets the board's scheduled updates run before drawing; in
        // throwAddsBallThatTurnsWithHeads one such frame turns a new ball by 0.005 rad.
        idle(30);
        // A bare Canvas under Robolectric records what is drawn, so the returned shadow can be
        // searched for drawables and text.
        Canvas canvas = new Canvas();
        board.draw(canvas);
        return Shadow.extract(canvas);
    }

    private void touch() {
        // A down followed by an up at the same point makes one tap, which the tests count as one
        // throw while play is on.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 235, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 235, 0));
    }

    private List<Obstacle> obstacles() {
        return ReflectionHelpers.getField(board, "obstacles");
    }

    /** Lets the circle turn until no head or ball is near the landing spot, then throws. */
    private void throwWhenClear() {
        // At most 2000 frames of 30 ms each, a minute of game time, are tried before giving up.
        for (int i = 0; i < 2000; i++) {
            boolean clear = true;
            for (Obstacle obstacle : obstacles()) {
                // IEEEremainder folds the gap from PI/2 into [-PI, PI], so angles a full turn
                // apart count alike; for example, 5*PI/2 gives 0.
                double apart = Math.IEEEremainder(obstacle.getAngle() - Math.PI / 2, 2 * Math.PI);
                // Any obstacle within 0.25 rad of the landing spot blocks the throw, and another
                // frame is drawn.
                clear &= Math.abs(apart) > 0.25;
            }
            if (clear) {
                touch();
                return;
            }
            frame();
        }
        throw new AssertionError("the landing spot never came clear");
    }

    private void winLevel() {
        // Each clear throw lowers ballToThrow by one, so the loop ends after the last ball.
        while (board.ballToThrow > 0) {
            throwWhenClear();
        }
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void assertBoardHoldsLevel(int number) {
        // Levels count from 1 but the list from 0, so level 7 is gameLevels.get(6).
        Level level = new GameLevels().gameLevels.get(number - 1);
        assertEquals(level.getBallToThrow(), board.ballToThrow);
        assertEquals(level.getObstaclesNum(), obstacles().size());
        // A delta of 0 requires the board's speed to equal the level's exactly.
        assertEquals(level.getRotateSpeed(), board.rotateSpeed, 0);
    }

    /**
     * With only lost loaded, the theme stays silent. Once main_theme loads and four seconds pass,
     * the cover is gone, level 7 is on the board and the theme has played once.
     */
    @Test
    public void launchShowsStoredLevelAndPlaysTheme() {
        prefs().edit().putInt("LEVEL", 7).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        board = activity.findViewById(R.id.canvas2);
        assertTrue(shown(R.id.loading_cover));
        idle(1000);
        soundPool = ReflectionHelpers.getField(activity, "soundPool");
        shadowOf(soundPool).notifyResourceLoaded(R.raw.lost, true);
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.main_theme));
        shadowOf(soundPool).notifyResourceLoaded(R.raw.main_theme, true);
        idle(4000);
        frame();

        assertFalse(shown(R.id.loading_cover));
        assertEquals(7, board.level);
        assertBoardHoldsLevel(7);
        assertEquals(1, shadowOf(soundPool).getResourcePlaybacks(R.raw.main_theme).size());
    }

    /** Robolectric's sound pool, also noting what is paused and released. */
    @Implements(SoundPool.class)
    public static class PausingSoundPool extends ShadowSoundPool {
        /**
         * Set by the shadowed calls so a test can tell whether the activity paused, resumed or
         * released the pool.
         */
        boolean paused;
        boolean released;

        @Implementation
        protected void autoPause() {
            paused = true;
        }

        @Implementation
        protected void autoResume() {
            paused = false;
        }

        @Implementation
        protected void release() {
            released = true;
        }
    }

    /**
     * Pause and resume must toggle the pool, and destroy must release it. After five idle seconds
     * the main looper must hold no task, which shows the frame loop stopped.
     */
    @Test
    @Config(shadows = PausingSoundPool.class)
    public void leavingPausesSoundsAndClosingReleasesThemAndStopsFrames() {
        start();
        PausingSoundPool sounds = Shadow.extract(soundPool);
        controller.pause();
        assertTrue(sounds.paused);
        controller.resume();
        assertFalse(sounds.paused);

        controller.pause().stop().destroy();
        assertTrue(sounds.released);
        idle(5000);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /**
     * Level 1's two heads are joined by the thrown ball as the third obstacle, one of three balls
     * is spent, and one frame turns it to PI/2 + 0.005.
     */
    @Test
    public void throwAddsBallThatTurnsWithHeads() {
        start();
        touch();

        assertEquals(3, obstacles().size());
        assertEquals(2, board.ballToThrow);
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.throw_sound));
        Obstacle ball = obstacles().get(2);
        assertTrue(ball.isUserThrown());
        frame();
        assertEquals(Math.PI / 2 + 0.005, ball.getAngle(), 1e-6);
    }

    /**
     * Two taps with no frame between put the second ball on the first, which loses. The crying
     * face replaces the smile, and the retry, text, about and exit views show. A tap after losing
     * leaves one ball; try again reloads level 1, where taps count again.
     */
    @Test
    public void ballOnBallLosesAndTryAgainRestarts() {
        start();
        touch();
        touch();

        ShadowLegacyCanvas canvas = frame();
        assertTrue(canvas.getDescription().contains("drawable/crying"));
        assertFalse(canvas.getDescription().contains("drawable/smile"));
        assertTrue(shown(R.id.button));
        assertTrue(shown(R.id.txt));
        assertTrue(shown(R.id.btn_about_me));
        assertTrue(shown(R.id.btn_exit));
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.lost));
        touch();
        assertEquals(1, board.ballToThrow);

        activity.findViewById(R.id.button).performClick();
        frame();
        assertFalse(shown(R.id.button));
        assertFalse(shown(R.id.txt));
        assertBoardHoldsLevel(1);
        touch();
        assertEquals(2, board.ballToThrow);
    }

    /**
     * Losing before any sound is reported loaded still stops throws: the third tap leaves
     * ballToThrow at 1.
     */
    @Test
    public void lossBeforeSoundsLoadStillEndsThrowing() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        board = activity.findViewById(R.id.canvas2);
        frame();
        touch();
        touch();
        touch();
        assertEquals(1, board.ballToThrow);
    }

    /**
     * Winning level 1 shows the celebration views and plays level_complete. Next stores 2 under
     * LEVEL and loads it, and a second start in the same test reads it back.
     */
    @Test
    public void lastBallClearWinsAndNextLevelIsStoredAndResumed() {
        start();
        winLevel();

        assertTrue(shown(R.id.celebration));
        assertTrue(shown(R.id.btn_next_level));
        assertTrue(shown(R.id.txt_win));
        assertTrue(shown(R.id.btn_exit));
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.level_complete));

        activity.findViewById(R.id.btn_next_level).performClick();
        assertEquals(2, prefs().getInt("LEVEL", 1));
        assertFalse(shown(R.id.celebration));
        assertFalse(shown(R.id.btn_next_level));
        assertEquals(2, board.level);
        assertBoardHoldsLevel(2);

        start();
        assertEquals(2, board.level);
        assertBoardHoldsLevel(2);
    }

    /**
     * Two quick taps lose first, which shows btn_exit; both back and that button open the exit
     * dialog.
     */
    @Test
    public void backKeyAndExitButtonOpenExitDialog() {
        start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialogClass && dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        touch();
        touch();
        activity.findViewById(R.id.btn_exit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialogClass && dialog.isShowing());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutButtonOpensAboutDialogThatCloses() {
        start();
        activity.findViewById(R.id.btn_about_me).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InfoDialogClass && dialog.isShowing());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void headJustWithinReachHitsAndJustOutOfReachDoesNot() {
        // Level 1 on the 320 px screen: heads stand 120 px out, a hit is nearer than 2 * 16 - 10 px.
        start();
        Obstacle head = obstacles().get(0);
        board.addObstacle();
        // Heads 120 px out lie 240 * sin(d / 2) apart for an angle gap d. Doubling asin(21.4 /
        // 240) therefore places the head 21.4 px from the ball, inside the 22 px reach, and the
        // check returns 0.
        head.setAngle((float) (Math.PI / 2 + 2 * Math.asin(21.4 / 240)));
        assertEquals(0, board.collisionDetection());
        // This puts the head on the other side at 22.4 px, just past 22, so the check returns -1.
        head.setAngle((float) (Math.PI / 2 - 2 * Math.asin(22.4 / 240)));
        assertEquals(-1, board.collisionDetection());
    }

    @Test
    public void headsSpreadEvenlyOverFullAndHalfCircle() {
        // Levels 3 and 5 both have four heads, on a full and on a half circle.
        for (int level : new int[] {3, 5}) {
            prefs().edit().putInt("LEVEL", level).commit();
            start();
            // Four heads over a full circle are PI/2 apart and over a half circle PI/4. After the
            // one frame from start, head i sits at (i + 1) * step + 0.005.
            double step = level == 3 ? Math.PI / 2 : Math.PI / 4;
            for (int i = 0; i < 4; i++) {
                assertEquals((i + 1) * step + 0.005, obstacles().get(i).getAngle(), 1e-5);
            }
        }
    }

    /**
     * After the last level, the crown shows, no text is drawn, and LEVEL 0 is stored with
     * game_finished true. Next then stores and loads level 1.
     */
    @Test
    public void winningLevel200ShowsCrownAndNextGivesLevel1() {
        prefs().edit().putInt("LEVEL", 200).commit();
        start();
        winLevel();

        assertTrue(shown(R.id.img_crown));
        assertEquals(0, frame().getTextHistoryCount());
        assertEquals(0, prefs().getInt("LEVEL", 1));
        assertTrue(prefs().getBoolean("game_finished", false));

        activity.findViewById(R.id.btn_next_level).performClick();
        assertEquals(1, prefs().getInt("LEVEL", 0));
        assertBoardHoldsLevel(1);
    }

    /**
     * With LEVEL 0 and game_finished stored, a launch shows the crown yet loads level 1, and a tap
     * throws one of its three balls.
     */
    @Test
    public void laterLaunchAfterFinaleShowsCrownAndPlaysLevel1() {
        prefs().edit().putInt("LEVEL", 0).putBoolean("game_finished", true).commit();
        start();

        assertTrue(shown(R.id.img_crown));
        assertBoardHoldsLevel(1);
        touch();
        assertEquals(2, board.ballToThrow);
    }
}
