/*
 * Holds the DiscoveryDelegate given at construction and a shared logger tagged "DiscoveryManager";
 * it has no behavior of its own.
 */
package app.cast.framework;

import app.cast.logging.Logger;

public final class DiscoveryController {

  public static final Logger logger = new Logger("DiscoveryManager");

  public final DiscoveryDelegate delegate;

  public DiscoveryController(DiscoveryDelegate discoveryDelegate) {
    this.delegate = discoveryDelegate;
  }
}
