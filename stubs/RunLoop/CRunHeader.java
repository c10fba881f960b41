package RunLoop;

/**
 * Stand-in of the game engine's runtime: the running game.
 */
public class CRunHeader
{
}
