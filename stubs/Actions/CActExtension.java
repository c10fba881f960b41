package Actions;

import RunLoop.CRunHeader;

/**
 * Stand-in of the game engine's runtime: an action call with its evaluated parameters.
 */
public class CActExtension
{
	private final String[] params;

	public CActExtension(String... params)
	{
		this.params = params;
	}

	public String getParamExpString(CRunHeader rh, int num)
	{
		return params[num];
	}
}
