/*
 * Lets callers fail fast: ensureStorageAvailable returns normally when storage reports available
 * and otherwise throws StorageUnavailableException.
 */
package app.support.reactive

import app.support.errors.StorageUnavailableException
import app.support.reactive.helper.PreferenceHelper
import app.support.reactive.helper.StorageHelper

class StorageGuard(val storage: StorageHelper, val preferences: PreferenceHelper) {
  fun ensureStorageAvailable() {
    if (!storage.isAvailable())
      throw StorageUnavailableException()
  }
}
