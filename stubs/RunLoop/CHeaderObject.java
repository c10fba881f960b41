package RunLoop;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the game engine's runtime: an extension's object, on an activity; keeps the events pushed.
 */
public class CHeaderObject
{
	private final Context context;
	public final List<Integer> events = new ArrayList<>();

	public CHeaderObject(Context context)
	{
		this.context = context;
	}

	public Context getControlsContext()
	{
		return context;
	}

	public void pushEvent(int code, int param)
	{
		events.add(code);
	}
}
