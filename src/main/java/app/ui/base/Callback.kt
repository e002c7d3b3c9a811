/*
 * Declares an internal interface with no members to implement.
 */
package app.ui.base

internal interface Callback {
}
