package app.ui.base

/** Triggers repeating operation
 * */
class CaptchaSolvedEvent
