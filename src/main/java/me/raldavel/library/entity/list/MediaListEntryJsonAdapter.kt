/*
 * Converts a MediaListEntry to and from a JSON object keyed id, name, genre, medium, count, state,
 * rate_sum, rate_count and language. Delegates for each value type are fetched from Moshi once, at
 * construction, and reused by both fromJson and toJson. Reading accepts keys in any order and
 * ignores unknown ones, but it needs all nine to be present and non-null before the entry is
 * built. Writing emits all nine in one fixed order. The genre and language sets go through
 * qualifier-selected adapters whose annotations sit on this class's own fields.
 */
package me.raldavel.library.entity.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import me.raldavel.library.enums.MediaLanguage
import me.raldavel.library.enums.MediaState
import me.raldavel.library.enums.Medium
import me.raldavel.library.internal.adapter.DelimitedEnumSet
import me.raldavel.library.internal.adapter.DelimitedStringSet

class MediaListEntryJsonAdapter(moshi: Moshi) : JsonAdapter<MediaListEntry>() {
    /**
     * The indices follow this order: count is 4 and language is 8. The when branches in fromJson
     * depend on these positions.
     */
    private val options = JsonReader.Options.of("id", "name", "genre", "medium", "count", "state", "rate_sum", "rate_count", "language")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    // The qualifier annotations on these fields are looked up by field name.
    @field:DelimitedStringSet(valuesToKeep = ["Slice of Life"])
    private val setOfStringAtDelimitedStringSetAdapter =
        moshi.adapter<Set<String>>(
            Types.newParameterizedType(Set::class.java, String::class.java),
            Types.getFieldJsonQualifierAnnotations(
                MediaListEntryJsonAdapter::class.java, "setOfStringAtDelimitedStringSetAdapter"
            ),
            "genres"
        )
    private val mediumAdapter = moshi.adapter<Medium>(Medium::class.java, emptySet(), "medium")
    /**
     * Labelled episodeAmount, but it also reads and writes rate_sum and rate_count. The label only
     * affects error text.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "episodeAmount")
    private val mediaStateAdapter = moshi.adapter<MediaState>(MediaState::class.java, emptySet(), "state")

    /**
     * The delimiter argument here matches the one on MediaListEntry.languages. A field rename must
     * also update the name string passed to the annotation lookup below.
     */
    @field:DelimitedEnumSet(delimiter = ",")
    private val setOfMediaLanguageAtDelimitedEnumSetAdapter =
        moshi.adapter<Set<MediaLanguage>>(
            Types.newParameterizedType(Set::class.java, MediaLanguage::class.java),
            Types.getFieldJsonQualifierAnnotations(
                MediaListEntryJsonAdapter::class.java, "setOfMediaLanguageAtDelimitedEnumSetAdapter"
            ),
            "languages"
        )

    /**
     * Either returns a fully populated entry or throws; it never yields null.
     */
    override fun fromJson(reader: JsonReader): MediaListEntry? {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var genres: Set<String>? = null
        var medium: Medium? = null
        var episodeAmount: Int? = null
        var state: MediaState? = null
        var ratingSum: Int? = null
        var ratingAmount: Int? = null
        var languages: Set<MediaLanguage>? = null
        while (reader.hasNext()) {
            // Returns the matching index from options, or -1 for any key outside it.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its value are both consumed, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately. If a key repeats, the later value
                    // replaces the earlier one.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    genres = setOfStringAtDelimitedStringSetAdapter.fromJson(reader)
                    if (genres == null) throw Util.unexpectedNull("genres", "genre", reader)
                }
                3 -> {
                    medium = mediumAdapter.fromJson(reader)
                    if (medium == null) throw Util.unexpectedNull("medium", "medium", reader)
                }
                4 -> {
                    episodeAmount = intAdapter.fromJson(reader)
                    // The JSON key count maps to the property episodeAmount, and both names appear
                    // in the error.
                    if (episodeAmount == null) throw Util.unexpectedNull("episodeAmount", "count", reader)
                }
                5 -> {
                    state = mediaStateAdapter.fromJson(reader)
                    if (state == null) throw Util.unexpectedNull("state", "state", reader)
                }
                6 -> {
                    ratingSum = intAdapter.fromJson(reader)
                    if (ratingSum == null) throw Util.unexpectedNull("ratingSum", "rate_sum", reader)
                }
                7 -> {
                    ratingAmount = intAdapter.fromJson(reader)
                    if (ratingAmount == null) throw Util.unexpectedNull("ratingAmount", "rate_count", reader)
                }
                8 -> {
                    languages = setOfMediaLanguageAtDelimitedEnumSetAdapter.fromJson(reader)
                    // The language key fills the languages set, which is the last of the nine
                    // required fields.
                    if (languages == null) throw Util.unexpectedNull("languages", "language", reader)
                }
            }
        }
        reader.endObject()

        // Missing keys are checked only after endObject, in declaration order. With both count and
        // language absent, count is the one reported.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (genres == null) throw Util.missingProperty("genres", "genre", reader)
        if (medium == null) throw Util.missingProperty("medium", "medium", reader)
        if (episodeAmount == null) throw Util.missingProperty("episodeAmount", "count", reader)
        if (state == null) throw Util.missingProperty("state", "state", reader)
        if (ratingSum == null) throw Util.missingProperty("ratingSum", "rate_sum", reader)
        if (ratingAmount == null) throw Util.missingProperty("ratingAmount", "rate_count", reader)
        if (languages == null) throw Util.missingProperty("languages", "language", reader)
        // MediaListEntry derives ratingAverage from the last two rating values. For example,
        // ratingSum 45 over ratingAmount 10 gives 4.5, and a ratingAmount of 0 gives 0.
        return MediaListEntry(
            id, name, genres, medium, episodeAmount, state, ratingSum, ratingAmount,
            languages
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaListEntry?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Null-valued properties are never skipped, so the written object always has all nine keys
        // and can be read back by fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("genre")
        setOfStringAtDelimitedStringSetAdapter.toJson(writer, value.genres)
        writer.name("medium")
        mediumAdapter.toJson(writer, value.medium)
        writer.name("count")
        intAdapter.toJson(writer, value.episodeAmount)
        writer.name("state")
        mediaStateAdapter.toJson(writer, value.state)
        writer.name("rate_sum")
        intAdapter.toJson(writer, value.ratingSum)
        writer.name("rate_count")
        intAdapter.toJson(writer, value.ratingAmount)
        writer.name("language")
        setOfMediaLanguageAtDelimitedEnumSetAdapter.toJson(writer, value.languages)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type, for debug output.
     */
    override fun toString() = "GeneratedJsonAdapter(MediaListEntry)"
}
