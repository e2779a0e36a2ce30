/*
 * Holds one obstacle's angle, which can be changed later, and whether the player threw it, which
 * is fixed when it is created.
 */
package sixbit.ir.game.childsetdot;

public class Obstacle {
    private float angle;

    private boolean userThrown;

    public Obstacle(float angle, boolean userThrown) {
        this.angle = angle;
        this.userThrown = userThrown;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getAngle() {
        return this.angle;
    }

    public boolean isUserThrown() { return this.userThrown; }
}
