/*
 * An Android custom view that draws a rotating ring of face bitmaps on spokes around a central
 * disc, with a countdown queue of balls below it. createObstacles reads the saved "LEVEL"
 * preference through appContext, pulls that level's settings from GameLevels, sizes everything
 * from the view width and spaces the obstacles evenly. Each onDraw advances and stores every
 * obstacle's angle. addObstacle appends a user-thrown obstacle at PI/2, collisionDetection tests
 * earlier obstacles against that point, and endLevel switches onDraw to the shrinking drawEndLevel
 * frame until tryAgain or nextLevel rebuilds the board. appContext must be set before the first
 * draw.
 */
package sixbit.ir.game.childsetdot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GameBoard extends View {

    private List<Obstacle> obstacles = null;
    private List<Obstacle> levelObstacles = null;
    private Paint linePaint;
    /**
     * Index of the obstacle drawn red on the end screen; -1, the no-hit result of
     * collisionDetection, highlights nothing extra.
     */
    private int collide = -1;
    private float scaleSize = 1;

    public Bitmap smileBitmap  = null;
    public Bitmap sadBitmap  = null;
    public Bitmap cryBitmap  = null;
    public Bitmap angryBitmap  = null;

    public int level = 1;

    private int headCircleRadius;
    private int height;
    private int width;
    /**
     * Spoke length in pixels; createObstacles replaces this default with 3/8 of the width.
     */
    private int lineHeight = 120;
    private GameLevels levels = null;
    private boolean levelFinished = false;
    private int obstaclesNum = 0;
    private boolean halfOfCircle = false;
    private boolean rotateToward = false;

    public Context appContext = null;
    private boolean reverseRotation = false;

    public  boolean gameFinished = false;

    public GameBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        levels = new GameLevels();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Rebuilds the current saved level; initNewLevel inside createObstacles also restores
     * ballToThrow for that level.
     */
    public void tryAgain(){
        obstacles.clear();
        levelFinished = false;
        scaleSize = 1;
        createObstacles();
    }


    /**
     * getWidth and getHeight return 0 before layout, so this runs from onDraw, when the view has
     * been measured.
     */
    public void initGame(){
        width = getWidth();
        height = getHeight();
    }

    /**
     * Screen y grows downward, so PI/2 places the new obstacle straight below the centre, the same
     * point collisionDetection tests against.
     */
    public void addObstacle(){
        obstacles.add(new Obstacle((float) Math.PI / 2, true));
    }

    private void createObstacles(){
        initNewLevel(PreferenceManager.getDefaultSharedPreferences(appContext).getInt("LEVEL", 1));
        // Integer division runs left to right, e.g. width 1080 gives (1080/2/4)*3 = 135*3 = 405,
        // headCircleRadius 54 and radius 154.
        lineHeight =  ((width/2/4) * 3);
        headCircleRadius = width / 20;
        radius = width / 7;
        obstacles = new ArrayList<>();
        levelObstacles = new ArrayList<>();
        int upperEdge = 2;
        if (halfOfCircle) upperEdge = 1;
        for (int i=1; i<=obstaclesNum; i++) {
            // With obstaclesNum 4 on a full circle, i/(4/2)*PI gives PI/2, PI, 3PI/2 and 2PI; with
            // halfOfCircle, i/4*PI gives PI/4 through PI, covering only the lower half.
            float angle = (float) (i /((float)obstaclesNum/upperEdge) * Math.PI);
            obstacles.add(new Obstacle(angle, false));
        }

        // Each face is scaled to fit a square one head diameter wide, keeping its aspect ratio.
        smileBitmap = scaleDown(BitmapFactory.decodeResource(getResources(), R.drawable.smile),
                headCircleRadius*2, true);

        sadBitmap = scaleDown(BitmapFactory.decodeResource(getResources(), R.drawable.sad),
                headCircleRadius*2, true);

        cryBitmap = scaleDown(BitmapFactory.decodeResource(getResources(), R.drawable.crying),
                headCircleRadius*2, true);

        angryBitmap = scaleDown(BitmapFactory.decodeResource(getResources(), R.drawable.angry),
                headCircleRadius*2, true);
    }

    /**
     * Radius of the central disc; createObstacles overwrites it with width/7.
     */
    private int radius = 80;


    @Override
    public synchronized void onDraw(Canvas canvas) {
        // On the first frame obstacles is null, which triggers sizing and level setup here.
        if (!levelFinished) {
            if (obstacles == null) {
                initGame();
                createObstacles();
            }

            // Translating to the view centre lets every spoke position be computed relative to the
            // disc centre.
            canvas.translate(width / 2, height / 2);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            linePaint.setStrokeWidth(8);
            linePaint.setColor(Color.RED);
            // alternates direction between neighbouring obstacles when rotating toward each other
            boolean toward = true;
            // Starting toward at true makes even indices turn by +rotateSpeed and odd indices by
            // -rotateSpeed.
            for (int i = 0; i < obstacles.size(); i++) {
                Obstacle currentObject = obstacles.get(i);
                float angle = currentObject.getAngle();
                if (rotateToward) {
                    if (toward) {
                        angle += rotateSpeed;
                        toward = false;
                    } else {
                        angle -= rotateSpeed;
                        toward = true;
                    }
                } else {
                    if (reverseRotation){
                        angle -= rotateSpeed;
                    }else{
                        angle += rotateSpeed;
                    }
                }
                // Writing the angle back makes rotation accumulate across frames, and drawEndLevel
                // and collisionDetection read these stored angles.
                currentObject.setAngle(angle);

                float x = (float) (lineHeight * Math.cos(angle));
                float y = (float) (lineHeight * Math.sin(angle));

                if (currentObject.isUserThrown()) {
                    paint.setColor(Color.BLACK);
                } else {
                    paint.setColor(Color.WHITE);
                }

                canvas.drawLine(0, 0, x, y, linePaint);

                linePaint.setColor(Color.RED);
                // Subtracting half the bitmap size centres the face on the spoke tip.
                canvas.drawBitmap(smileBitmap, (int) (x - (smileBitmap.getWidth() / 2)),
                        (int) (y - (smileBitmap.getHeight() / 2)), null);
            }


            paint.setColor(getResources().getColor(R.color.colorDarkGreen));
            canvas.drawCircle(0, 0, radius, paint);

            if(!gameFinished) {
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                Rect bounds = new Rect();
                paint.setTextSize(80);
                paint.getTextBounds(String.valueOf(level), 0, String.valueOf(level).length(), bounds);
                // Using half the text bounds height as the baseline centres the level number
                // vertically on the disc.
                canvas.drawText(String.valueOf(level), 0, bounds.height() / 2, paint);
            }


            drawThrowingBallAtBelow(canvas);

        } else {
            drawEndLevel(canvas);
        }
    }

    /**
     * Pixel offset of the ball queue that drawThrowingBallAtBelow reduces by 5 each frame, making
     * the queue slide up.
     */
    public int bottomBallAnimateY = 0;
    public int ballToThrow = 10;

    /**
     * Offsetting by three head radii, one queue slot, makes the queue look shifted down a slot
     * before it slides back; with radius 54 the value goes 162, 157 … 2, -3, so it takes 33 frames
     * and stops at -3.
     */
    public void nextBallAnimation(Context context) {
        bottomBallAnimateY = headCircleRadius*3;
        ballToThrow--;
    }

    public void nextLevel(Context context){
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);

        int currentLevel = sharedpreferences.getInt("LEVEL", 1);
        currentLevel++;
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("LEVEL", currentLevel);
        // commit writes synchronously, so createObstacles below reads the incremented level from
        // the same default preferences.
        editor.commit();

        level = currentLevel;

        obstacles.clear();
        levelObstacles.clear();
        createObstacles();
        obstacles.addAll(levelObstacles);
        levelFinished = false;
        scaleSize = 1;
    }


    private void drawThrowingBallAtBelow(Canvas canvas) {
        if(bottomBallAnimateY>0)
        bottomBallAnimateY -= 5;

        // With lineHeight 405 and radius 54, currentY starts at 378, so the first ball sits at 540
        // and the next at 702, three radii apart.
        int currentY = lineHeight - headCircleRadius/2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();

        for(int i = 0; i < ballToThrow; i++) {
            paint.setColor(Color.WHITE);
            currentY += headCircleRadius*3;
            canvas.drawBitmap(sadBitmap, -(smileBitmap.getWidth() / 2), (bottomBallAnimateY + currentY - (sadBitmap.getHeight() / 2)), null);

            paint.setColor(getResources().getColor(R.color.colorRed));
            paint.setTextSize(30);
            paint.getTextBounds(String.valueOf(i), 0, String.valueOf(i).length(), bounds);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

            // Labels count down from ballToThrow to 1, so the topmost ball shows how many remain.
            canvas.drawText(""+(ballToThrow-i), -(smileBitmap.getWidth() / 2) - 30, (bounds.height() / 2 + currentY + bottomBallAnimateY), paint);

        }
    }

    public  void drawEndLevel(Canvas canvas){

        canvas.translate(width / 2, height / 2);
        // The board shrinks by 0.01 per frame until scaleSize is no longer above 0.7, about 30
        // frames; tryAgain and nextLevel reset it to 1.
        if(scaleSize>0.7) scaleSize-=0.01;
        canvas.scale(scaleSize, scaleSize, 0, 0);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Angles are not advanced here, so the ring stays frozen where the level ended.
        for (int i = 0; i < obstacles.size(); i++) {

            Obstacle currentObject = obstacles.get(i);

            float angle = currentObject.getAngle();
            float x = (float) (lineHeight * Math.cos(angle));
            float y = (float) (lineHeight * Math.sin(angle));

            if (currentObject.isUserThrown()) {
                paint.setColor(Color.BLACK);
            } else {
                paint.setColor(Color.WHITE);
            }

            // The last obstacle is the one most recently added by addObstacle, so it is always
            // highlighted along with the hit index.
            if (i == collide || i == obstacles.size()-1) {
                linePaint.setColor(Color.RED);
                paint.setColor(Color.RED);
            } else {
                linePaint.setColor(getResources().getColor(R.color.colorOrange));
            }

            canvas.drawLine(0, 0, x, y, linePaint);
            canvas.drawBitmap(cryBitmap, (int) (x - (cryBitmap.getWidth() / 2)),
                    (int) (y - (cryBitmap.getHeight() / 2)), null);
        }

        paint.setColor(Color.RED);
        canvas.drawCircle(0, 0, radius, paint);

        if(!gameFinished) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect();

            paint.setTextSize(80);
            paint.getTextBounds(String.valueOf(level), 0, String.valueOf(level).length(), bounds);
            canvas.drawText(String.valueOf(level), 0, bounds.height() / 2, paint);
        }
    }

    /**
     * Skips the last obstacle, the thrown one, and returns the first earlier index whose tip is
     * closer than 2*headCircleRadius-10 to the fixed point at PI/2. With a spoke of 405 and a
     * radius of 54 the limit is 98 px, a chord of about 0.24 rad. An empty list or a single
     * obstacle runs no iterations and returns -1.
     */
    public int collisionDetection(){

        for(int i=0; i <obstacles.size()-1; i++){

            Obstacle currentObject = obstacles.get(i);
            float firstLocationY = (float)(lineHeight * Math.sin(currentObject.getAngle()));
            float firstLocationX = (float)(lineHeight * Math.cos(currentObject.getAngle()));

            float objectY = (float)(lineHeight * Math.sin(Math.PI/2));
            float objectX = (float)(lineHeight * Math.cos(Math.PI/2));

            float differenceX = 0;
            float differenceY = 0;

            // Computes absolute differences by hand; the signs would not change the squared
            // distance.
            if(firstLocationX>objectX) differenceX = firstLocationX-objectX;
            else differenceX = objectX - firstLocationX;

            if(firstLocationY>objectY) differenceY = firstLocationY-objectY;
            else differenceY = objectY - firstLocationY;

            long distance = Math.round(Math.sqrt((differenceX*differenceX) + (differenceY*differenceY)));
            if(distance < (headCircleRadius*2)-10 ) return i;
        }
        return -1;
    }

    private void initNewLevel(int currentLevel) {
        // A level past the list size throws here.
        Level level = levels.gameLevels.get(currentLevel-1);
        halfOfCircle = level.isHalfOfCircle();
        rotateSpeed = level.getRotateSpeed();
        ballToThrow = level.getBallToThrow();
        obstaclesNum = level.getObstaclesNum();
        rotateToward = level.isRotateToward();
        reverseRotation = level.isReverseRotation();
    }

    /**
     * collidePlace is normally the result of collisionDetection, so -1 leaves only the last
     * obstacle highlighted.
     */
    public void endLevel(int collidePlace){
        levelFinished = true;
        collide = collidePlace;
    }

    public boolean light = true;
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        // Taking the smaller ratio makes the longer side equal maxImageSize, e.g. 200x100 with max
        // 108 gives ratio 0.54 and a 108x54 result; a smaller image is scaled up.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }
    /**
     * Radians added to each angle per onDraw call; initNewLevel overwrites it from the level.
     */
    public float rotateSpeed = 0.01f;

}
