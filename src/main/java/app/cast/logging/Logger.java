package app.cast.logging;

/** The log tag of a cast component. */
public final class Logger {
  public final String tag;

  public Logger(String tag) {
    this.tag = tag;
  }
}
