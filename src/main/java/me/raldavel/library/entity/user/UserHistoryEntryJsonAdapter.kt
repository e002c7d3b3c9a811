/*
 * Reads and writes UserHistoryEntry as a JSON object that uses the same keys as the data class
 * annotations, such as "eid" and "kat". The constructor takes a delegate adapter for each value
 * type from the Moshi instance. fromJson gathers the fields in any order into nullable locals and
 * constructs the entry only when all seven are present and non-null. toJson writes all seven keys
 * in a fixed order.
 */
package me.raldavel.library.entity.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import me.raldavel.library.enums.Category
import me.raldavel.library.enums.MediaLanguage
import me.raldavel.library.enums.Medium

class UserHistoryEntryJsonAdapter(moshi: Moshi) : JsonAdapter<UserHistoryEntry>() {

    /**
     * The branch numbers in fromJson are these positions, from id at 0 to episode at 6, so
     * reordering this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "eid", "name", "language", "medium", "kat", "episode")

    /**
     * Shared by the id, eid and name fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val mediaLanguageAdapter: JsonAdapter<MediaLanguage> =
        moshi.adapter(MediaLanguage::class.java, emptySet(), "language")
    private val mediumAdapter: JsonAdapter<Medium> = moshi.adapter(Medium::class.java, emptySet(), "medium")
    private val categoryAdapter: JsonAdapter<Category> = moshi.adapter(Category::class.java, emptySet(), "category")
    /**
     * The primitive int adapter, used only for episode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "episode")

    /**
     * Keys that are not in options are skipped. A JSON null for a known key throws unexpectedNull
     * straight away, naming the property and the key, so "eid": null reports entryId and eid. A
     * key that is absent throws missingProperty after the object ends. A repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): UserHistoryEntry? {
        var id: String? = null
        var entryId: String? = null
        var name: String? = null
        var language: MediaLanguage? = null
        var medium: Medium? = null
        var category: Category? = null
        var episode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> entryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryId", "eid", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> language =
                        mediaLanguageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("language", "language", reader)
                4 -> medium = mediumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)
                5 -> category =
                        categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "kat", reader)
                6 -> episode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode", "episode", reader)
            }
        }
        // The elvis checks run in constructor order after the object closes, so if both name and
        // episode are missing, name is the one reported.
        reader.endObject()
        // Arguments are positional and must follow the UserHistoryEntry constructor's parameter
        // order.
        return UserHistoryEntry(
            id ?: throw Util.missingProperty("id", "id", reader),
            entryId ?: throw Util.missingProperty("entryId", "eid", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            language ?: throw Util.missingProperty("language", "language", reader),
            medium ?: throw Util.missingProperty("medium", "medium", reader),
            category ?: throw Util.missingProperty("category", "kat", reader),
            episode ?: throw Util.missingProperty("episode", "episode", reader)
        )
    }

    /**
     * A null value is rejected with NullPointerException rather than written as JSON null; callers
     * that need nulls must wrap the adapter with nullSafe(). The keys written mirror options, so
     * fromJson can read this output back.
     */
    override fun toJson(writer: JsonWriter, value: UserHistoryEntry?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("eid")
        stringAdapter.toJson(writer, value.entryId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("language")
        mediaLanguageAdapter.toJson(writer, value.language)
        writer.name("medium")
        mediumAdapter.toJson(writer, value.medium)
        writer.name("kat")
        categoryAdapter.toJson(writer, value.category)
        writer.name("episode")
        intAdapter.toJson(writer, value.episode)
        writer.endObject()
    }

    /**
     * Fixed label used when the adapter is printed.
     */
    override fun toString() = "GeneratedJsonAdapter(UserHistoryEntry)"
}
