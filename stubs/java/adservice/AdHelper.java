package adservice;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the outside ad service that the free edition shows after each tap on the settings
 * screen. No registry serves it here, so this makes a session and shows nothing: show logs one
 * line, so that a run shows each tap that reached it.
 */
public class AdHelper {

    /** Makes the session that later show calls pass back. */
    public Object create(Activity activity) {
        return new Object();
    }

    public void show(Activity activity, Object session) {
        Log.i("AdHelper", "show " + session + " on " + activity.getClass().getSimpleName());
    }
}
