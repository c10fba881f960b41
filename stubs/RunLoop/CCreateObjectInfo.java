package RunLoop;

/**
 * Stand-in of the game engine's runtime: how an object is created.
 */
public class CCreateObjectInfo
{
}
