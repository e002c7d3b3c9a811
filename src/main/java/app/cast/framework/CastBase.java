/*
 * Declares an empty abstract class with no members of its own.
 */
package app.cast.framework;

public abstract class CastBase {

}
