package Conditions;

/**
 * Stand-in of the game engine's runtime: a condition call.
 */
public class CCndExtension
{
}
