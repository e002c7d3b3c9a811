package app.cast.framework;

/** Provides sessions of a kind beyond Cast's own. */
public abstract class SessionProvider {

}
