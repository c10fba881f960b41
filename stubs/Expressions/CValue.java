package Expressions;

/**
 * Stand-in of the game engine's runtime: an expression's value.
 */
public class CValue
{
	private final String string;

	public CValue(String string)
	{
		this.string = string;
	}

	public String getString()
	{
		return string;
	}
}
