/*
 * Application entry class; it extends MMFRuntime and adds nothing.
 */
package com.sytano.danideveloper;

import Runtime.MMFRuntime;

public class Main extends MMFRuntime
{
}
