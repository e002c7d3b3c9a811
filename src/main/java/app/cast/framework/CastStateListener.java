/*
 * Declares an empty listener type that CastStateListenerStub wraps and dispatches to.
 */
package app.cast.framework;

public interface CastStateListener {

}
