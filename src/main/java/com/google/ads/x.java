/*
 * Declares an interface whose only method takes no arguments and returns nothing.
 */
package com.google.ads;

public interface x
{
    public abstract void a();
}
