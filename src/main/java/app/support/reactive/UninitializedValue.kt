/*
 * Sentinel for a delegate whose initializer has not run yet, so a computed null is still cached.
 */
package app.support.reactive

internal object UninitializedValue
