package sixbit.ir.game.childsetdot;

/**
 * Collect all the permissions into one class
 */

public final class Manifest {

    /**
     * Follows the shape of the generated Manifest.permission class. The value is the package name
     * followed by ".permission.C2D_MESSAGE".
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "sixbit.ir.game.childsetdot.permission.C2D_MESSAGE";
    }
}
