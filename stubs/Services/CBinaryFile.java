package Services;

/**
 * Stand-in of the game engine's runtime: an object's stored data.
 */
public class CBinaryFile
{
}
