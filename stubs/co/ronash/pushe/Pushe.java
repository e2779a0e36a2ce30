package co.ronash.pushe;

import android.content.Context;

/**
 * Stand-in for the Pushe push-notification SDK, which no package registry reached here serves.
 * It holds only the member the game calls and registers with no push service.
 */
public class Pushe {

    public static void initialize(Context context, boolean showDialog) {
    }
}
