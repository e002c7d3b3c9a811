/*
 * Lists the two events that open and close a view holder's binding.
 */
package app.ui.base

internal enum class BindEvent {
    BIND,
    UNBIND
}
