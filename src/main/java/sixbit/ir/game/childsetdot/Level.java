/*
 * Holds one level's six settings, fixed at construction: the fields are private with no setters,
 * so a Level cannot change once built, and each getter returns its stored value as given.
 */
package sixbit.ir.game.childsetdot;

public class Level {
    private boolean halfOfCircle;
    private float rotateSpeed;
    private int ballToThrow;
    private int obstaclesNum;
    private boolean rotateToward;
    private boolean reverseRotation;

    /**
     * Arguments are stored in parameter order without any checks, so a zero or negative count or
     * speed is kept as is.
     */
    public Level(boolean halfOfCircle, float rotateSpeed, int ballToThrow, int obstaclesNum, boolean rotateToward, boolean reverseRotation) {
        this.halfOfCircle = halfOfCircle;
        this.rotateSpeed = rotateSpeed;
        this.ballToThrow = ballToThrow;
        this.obstaclesNum = obstaclesNum;
        this.rotateToward = rotateToward;
        this.reverseRotation = reverseRotation;
    }

    public boolean isHalfOfCircle() {
        return halfOfCircle;
    }

    public float getRotateSpeed() {
        return rotateSpeed;
    }

    public int getBallToThrow() {
        return ballToThrow;
    }

    public int getObstaclesNum() {
        return obstaclesNum;
    }

    public boolean isRotateToward() {
        return rotateToward;
    }

    public boolean isReverseRotation() {
        return reverseRotation;
    }
}
