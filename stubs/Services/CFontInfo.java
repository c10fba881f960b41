package Services;

/**
 * Stand-in of the game engine's runtime: a font.
 */
public class CFontInfo
{
}
