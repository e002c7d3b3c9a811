package app.ui.span

/** Tells which links of a user's text the app opens: http and https links with a host. */
object UsernameValidator {
    @JvmField
    val pattern = Regex("https?://[^\\s/?#]+([/?#]\\S*)?", RegexOption.IGNORE_CASE)
}
