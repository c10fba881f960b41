package Runtime;

import android.app.Activity;

/**
 * Stand-in of the game engine's runtime: the game's activity.
 */
public class MMFRuntime extends Activity
{
}
