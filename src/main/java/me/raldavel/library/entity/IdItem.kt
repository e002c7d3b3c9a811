package me.raldavel.library.entity

/**
 * An entity that the API identifies by an id.
 *
 * @property id The id of the entity.
 */
interface IdItem {
    val id: String
}
