/*
 * Runs a tap-to-throw game screen that draws a GameBoard view, plays sounds and shows win, loss
 * and finale overlays. onCreate applies the saved level and finished flag to the board, then waits
 * one second before wiring the buttons, building the sound pool and starting the redraw loop.
 * After that, each tap asks the board to add an obstacle and check for a collision, and the result
 * picks the sound and overlay. The levelFinished flag and the sound pool ids are shared between
 * the touch handler and the button listeners, and SharedPreferences keeps the level and finished
 * flag between launches.
 */
package sixbit.ir.game.childsetdot;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.ronash.pushe.Pushe;

import pl.droidsonroids.gif.GifTextView;

public class MainActivity extends AppCompatActivity {
    /**
     * Where the last touch went down, stored on each ACTION_DOWN.
     */
    float initialX;
    float initialY;

    /**
     * Main-thread handler that runs frameUpdate; it is the only thing that drives GameBoard
     * redraws.
     */
    private Handler frame = new Handler();
    /**
     * Delay between redraws in milliseconds: 30 ms gives about 33 redraws a second.
     */
    private static final int FRAME_DELAY = 30;
    /**
     * Built only inside the one-second delayed start in onCreate, so it stays null until then, and
     * the lifecycle methods check for that.
     */
    private SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; play takes these ids, not the raw resource ids.
     */
    private int soundIdLost;
    private int soundIdThrow;
    private int soundLevelComplete;
    private int soundMainTheme;
    private static final int MAX_STREAMS = 5;
    private AudioManager audioManager;
    private static final int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Set true by the first sample that loads successfully, not only after all four have loaded.
     */
    private boolean loaded;
    /**
     * Current music-stream volume as a fraction from 0 to 1, read once when the pool is built.
     */
    private float volume;
    private int mainThemeStreamId;
    /**
     * True while the loss overlay is up; taps are ignored until a button click clears it.
     */
    private boolean levelFinished = false;
    /**
     * Stream id of the last loss sound, kept so the retry button can stop it if it is still
     * playing.
     */
    public int lostStreamId = 0;
    /**
     * Read from the saved "game_finished" flag and passed to the board; it also decides whether
     * the crown is shown.
     */
    private boolean gameFinished = false;

    /**
     * Redraw loop: removing pending callbacks before posting keeps only one frame queued, so
     * calling initGfx again does not speed up the loop. Each pass invalidates the board and then
     * posts itself again 30 ms later.
     */
    private Runnable frameUpdate = new Runnable() {
        @Override
        public synchronized void run() {
            frame.removeCallbacks(frameUpdate);
            GameBoard gameView = findViewById(R.id.canvas2);
            gameView.invalidate();
            frame.postDelayed(frameUpdate, FRAME_DELAY);

        }
    };

    private String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView because requestWindowFeature has to come
        // before the content is set.
        fullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Handler handler = new Handler();

        Pushe.initialize(this, true);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The board receives the application context, level and finished flag here, before its
        // first redraw.
        GameBoard gameView = findViewById(R.id.canvas2);
        gameView.appContext = getApplicationContext();

        // A fresh install has no saved LEVEL, so play starts at level 1. After the finale LEVEL is
        // 0, and play goes on at level 1, as the next-level button gives it.
        int level = sharedPref.getInt("LEVEL", 1);
        if (level == 0) {
            level = 1;
            sharedPref.edit().putInt("LEVEL", level).commit();
        }

        // Defaults to false when nothing is saved, so a fresh install shows no crown.
        gameFinished = sharedPref.getBoolean("game_finished", false);

        gameView.level = level;
        gameView.gameFinished = gameFinished;

        // Everything below runs one second after onCreate, with the loading spinner covering the
        // screen until then.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (gameFinished) {
                    ImageView imgCrown = findViewById(R.id.img_crown);
                    imgCrown.setVisibility(View.VISIBLE);
                }

                Button button = findViewById(R.id.button);
                // Retry button: hides the loss overlay, resets the board, stops the loss sound and
                // clears levelFinished so taps count again.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GifTextView celebration = findViewById(R.id.celebration);
                        celebration.setVisibility(View.GONE);
                        Button button = findViewById(R.id.button);
                        button.setVisibility(View.GONE);
                        TextView txt = findViewById(R.id.txt);
                        txt.setVisibility(View.GONE);

                        Button btn_about_me = findViewById(R.id.btn_about_me);
                        btn_about_me.setVisibility(View.GONE);
                        Button btn_exit = findViewById(R.id.btn_exit);
                        btn_exit.setVisibility(View.GONE);
                        GameBoard gameBoard = findViewById(R.id.canvas2);
                        gameBoard.tryAgain();
                        // lostStreamId is still 0 if the loss sound never played.
                        soundPool.stop(lostStreamId);
                        levelFinished = false;
                    }
                });

                Button btnNextLevel = findViewById(R.id.btn_next_level);
                // Next-level button: hides the win overlay and moves the board to its next level.
                btnNextLevel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GifTextView celebration = findViewById(R.id.celebration);
                        celebration.setVisibility(View.GONE);
                        Button btn_next_level = findViewById(R.id.btn_next_level);
                        btn_next_level.setVisibility(View.GONE);
                        TextView txt_win = findViewById(R.id.txt_win);
                        txt_win.setVisibility(View.GONE);

                        Button btn_about_me = findViewById(R.id.btn_about_me);
                        btn_about_me.setVisibility(View.GONE);
                        Button btn_exit = findViewById(R.id.btn_exit);
                        btn_exit.setVisibility(View.GONE);

                        GameBoard gameBoard = findViewById(R.id.canvas2);
                        gameBoard.nextLevel(getApplicationContext());
                        levelFinished = false;
                    }
                });

                Button btnExit = findViewById(R.id.btn_exit);
                // Exit button shows the same dialog as the back key; if showing it throws
                // ActivityNotFoundException, the activity finishes and the process exits.
                btnExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            CustomDialogClass cdd=new CustomDialogClass(MainActivity.this);
                            cdd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            cdd.show();
                        }catch (ActivityNotFoundException e) {
                            finish();
                            System.exit(0);
                        }
                    }
                });

                Button btnAboutMe = findViewById(R.id.btn_about_me);
                // If showing the info dialog throws ActivityNotFoundException, the app's store
                // page opens instead through the market scheme, with the web store address as a
                // second fallback.
                btnAboutMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean marketFound = true;
                        try {
                            InfoDialogClass idc=new InfoDialogClass(MainActivity.this);
                            idc.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            idc.show();
                        }catch (ActivityNotFoundException e) {
                            marketFound = false;
                        }

                        if(!marketFound)
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                        }
                    }
                });

                // The sound pool has to exist before any tap can reach the play calls in
                // onTouchEvent, and initGfx starts the redraw loop.
                createSoundPool();
                initGfx();

                // One full turn around the image centre over 3000 ms, run once at constant speed.
                RotateAnimation rotate = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(3000);
                rotate.setInterpolator(new LinearInterpolator());

                ImageView loading = findViewById(R.id.loading);
                loading.startAnimation(rotate);

                Handler hRemoveLoading = new Handler();
                // The spinner and its cover are hidden 3 s after this point, about 4 s after
                // onCreate.
                hRemoveLoading.postDelayed(new Runnable() {
                    public void run() {
                        ImageView loading = findViewById(R.id.loading);
                        LinearLayoutCompat loading_cover = findViewById(R.id.loading_cover);
                        loading.setVisibility(View.GONE);
                        loading_cover.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        }, 1000);// 1 sec

        Pushe.initialize(this, true);
    }

    @Override
    public void onBackPressed() {
        try {
            CustomDialogClass cdd=new CustomDialogClass(this);
            cdd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cdd.show();
        }catch (ActivityNotFoundException e) {
            finish();
            System.exit(0);
        }
    }

    // The theme and sounds pause while the game is out of sight and go on when it is back.
    @Override
    protected void onPause() {
        super.onPause();
        // Null until the delayed start in onCreate has run.
        if (soundPool != null) soundPool.autoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (soundPool != null) soundPool.autoResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the redraw loop so the board is no longer invalidated after the activity is gone,
        // then frees the pool's native resources.
        frame.removeCallbacks(frameUpdate);
        if (soundPool != null) soundPool.release();
        super.onDestroy();
    }

    /**
     * Builds the sound pool for up to five streams at once, loads four samples and starts the
     * looping theme once its sample is ready.
     */
    public void createSoundPool() {
        //Get the AudioManager and then the current volume
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float actVolume = audioManager.getStreamVolume(streamType);
        float maxVolume = audioManager.getStreamMaxVolume(streamType);
        // For example, a stream volume of 6 out of a maximum of 15 gives 0.4, and the theme then
        // plays at 0.4 × 0.4 = 0.16.
        volume = actVolume / maxVolume;

        //Set the hardware buttons to control the music
        this.setVolumeControlStream(streamType);
        //Load the sounds
        //Android 5.0 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(audioAttributes).setMaxStreams(MAX_STREAMS);
            this.soundPool = builder.build();
        }
        //Before Android 5.0
        else {
            // Older constructor taking a stream type; the last argument is the sample-rate
            // converter quality, which SoundPool ignores.
            soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        }
        //When Sound Pool load Complete
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool arg0, int sampleId, int status) {
                loaded = true;
            }
        });
        //Load the sounds
        soundIdLost = soundPool.load(this, R.raw.lost, 1);
        soundIdThrow = soundPool.load(this, R.raw.throw_sound, 1);
        soundLevelComplete = soundPool.load(this, R.raw.level_complete, 1);
        soundMainTheme = soundPool.load(this, R.raw.main_theme, 1);

        // This listener replaces the one set above. A status of 0 means success. The theme starts
        // once its own sample has loaded; loop -1 repeats it indefinitely, at 40% of the effect
        // volume.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                if (status == 0) {
                    if (sampleId == soundMainTheme) {
                        mainThemeStreamId = soundPool.play(soundMainTheme, 0.4f * volume, 0.4f * volume, 1, -1, 1f);
                    }
                    loaded = true;
                }
            }
        });
    }

    /**
     * Starts or restarts the 30 ms redraw loop. The local pool is created and released at once and
     * has no other effect here.
     */
    public synchronized void initGfx() {
        SoundPool localSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        localSoundPool.release();

        frame.removeCallbacks(frameUpdate);
        frame.postDelayed(frameUpdate, FRAME_DELAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN changes game state; ACTION_UP just reads the position.
        switch (event.getActionMasked()) {
            case(MotionEvent.ACTION_DOWN):
                initialX = event.getX();
                initialY = event.getY();

                GameBoard gameView;
                // A tap throws only when no loss overlay is showing and the board has balls left.
                // After a win, ballToThrow is 0, so taps do nothing until the board is reset.
                if (!levelFinished) {
                    gameView = findViewById(R.id.canvas2);
                    if (gameView.ballToThrow > 0) {
                        gameView.addObstacle();

                        // A result of zero or more means a collision and is passed to endLevel; a
                        // negative result means the throw landed cleanly.
                        int collision = gameView.collisionDetection();
                        gameView.nextBallAnimation(getApplicationContext());

                        // Loss: shows the retry overlay and plays the loss sound, keeping its
                        // stream id so the retry button can stop it.
                        if (collision >= 0) {
                            gameView.endLevel(collision);

                            Button button = findViewById(R.id.button);
                            button.setVisibility(View.VISIBLE);
                            TextView txt = findViewById(R.id.txt);
                            txt.setVisibility(View.VISIBLE);

                            Button btn_about_me = findViewById(R.id.btn_about_me);
                            btn_about_me.setVisibility(View.VISIBLE);
                            Button btn_exit = findViewById(R.id.btn_exit);
                            btn_exit.setVisibility(View.VISIBLE);


                            levelFinished = true;
                            // Skips the sound if no sample has loaded yet, so an early tap is
                            // silent instead of playing an unloaded id.
                            if (loaded) {
                                lostStreamId = this.soundPool.play(this.soundIdLost, volume, volume, 1, 0, 1f);

                            }
                        } else {
                            if (loaded) {
                                this.soundPool.play(this.soundIdThrow, volume, volume, 1, 0, 1f);
                            }
                        }

                        // Win: the last ball was thrown without a collision, so the next-level
                        // overlay is shown.
                        if (gameView.ballToThrow == 0 && collision < 0) {
                            soundPool.play(this.soundLevelComplete, volume, volume, 1, 0, 1f);
                            GifTextView celebration = findViewById(R.id.celebration);
                            celebration.setVisibility(View.VISIBLE);
                            Button button = findViewById(R.id.btn_next_level);
                            button.setVisibility(View.VISIBLE);
                            TextView txt_win = findViewById(R.id.txt_win);
                            txt_win.setVisibility(View.VISIBLE);

                            Button btn_about_me = findViewById(R.id.btn_about_me);
                            btn_about_me.setVisibility(View.VISIBLE);
                            Button btn_exit = findViewById(R.id.btn_exit);
                            btn_exit.setVisibility(View.VISIBLE);

                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            int level = sharedPref.getInt("LEVEL", 1);
                            // When the saved level is 200, the finale runs: the crown is shown,
                            // LEVEL is saved as 0 and game_finished as true. On the next launch,
                            // onCreate turns LEVEL 0 back into level 1.
                            if (level == 200) {
                                gameView.gameFinished = true;
                                ImageView imgCrown = findViewById(R.id.img_crown);
                                imgCrown.setVisibility(View.VISIBLE);

                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putInt("LEVEL", 0 );
                                editor.putBoolean("game_finished", true);
                                editor.commit();
                            }
                        }
                    }
                }

                break;

            case(MotionEvent.ACTION_UP):
                float currentX = event.getX();
                float currentY = event.getY();
                break;
        }
        // The return value comes from the base class, so the activity does not claim the event
        // itself.
        return super.onTouchEvent(event);
    }

    /**
     * Makes the window full screen, transparent and kept awake, hides the system bars and hides
     * them again whenever they reappear.
     */
    private void fullScreen(){
        // go fullscreen
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setType(
                WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        hideSystemUI();

        // hiding system ui when it appears
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Note that system bars will only be "visible" if none of the
                // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // The bars are hidden again 3 s after they come back, which leaves the user
                    // time to use them.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            hideSystemUI();
                        }
                    }, 3000);// 3 sec
                }
            }
        });
    }

    /**
     * Plain immersive mode drops these flags when the user swipes the bars back, which is why the
     * listener in fullScreen sets them again.
     */
    private void hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                // Keep the app content in sync with immersive mode.
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

}
