package app.support.errors

/**
 * Thrown when work that needs the storage starts while the storage is not available.
 */
class StorageUnavailableException : IllegalStateException("Storage is not available")
