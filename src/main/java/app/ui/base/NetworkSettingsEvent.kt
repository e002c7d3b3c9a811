package app.ui.base

/** Tells that the network settings changed, so operations that failed on them can be repeated
 * */
class NetworkSettingsEvent
