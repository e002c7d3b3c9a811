package app.cast.framework;

/** What DiscoveryController hands device discovery to. */
public interface DiscoveryDelegate {

}
