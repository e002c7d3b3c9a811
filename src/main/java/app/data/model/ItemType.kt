package app.data.model

/**
 * The kind of an item in the app's lists.
 */
enum class ItemType {
    ANIME,
    MANGA
}
