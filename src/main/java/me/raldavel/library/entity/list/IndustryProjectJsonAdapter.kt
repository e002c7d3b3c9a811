/*
 * Converts an IndustryProject to and from a JSON object with the keys id, name, genre, fsk,
 * medium, type, state, rate_sum and rate_count. The constructor asks the Moshi instance for one
 * delegate adapter per value type, and both directions send each property through its matching
 * delegate. fromJson gathers fields in any order into nullable locals, then checks that every one
 * was present before it builds the object. toJson writes all nine keys in one fixed order. The
 * genre and fsk sets use adapters chosen by qualifier annotations read back from this class's own
 * fields, so a field rename must also change the name string passed to that lookup.
 */
package me.raldavel.library.entity.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import me.raldavel.library.enums.FskConstraint
import me.raldavel.library.enums.IndustryType
import me.raldavel.library.enums.MediaState
import me.raldavel.library.enums.Medium
import me.raldavel.library.internal.adapter.DelimitedEnumSet
import me.raldavel.library.internal.adapter.DelimitedStringSet

class IndustryProjectJsonAdapter(moshi: Moshi) : JsonAdapter<IndustryProject>() {
    /**
     * The key order here sets the indices that selectName returns below, with id as 0 and
     * rate_count as 8. Reordering this list without renumbering the when branches would store
     * values in the wrong locals.
     */
    private val options = JsonReader.Options.of("id", "name", "genre", "fsk", "medium", "type", "state", "rate_sum", "rate_count")
    /**
     * One adapter serves both id and name. The final argument only names the property in error
     * messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    // The qualifier annotations on these fields are looked up by field name.
    @field:DelimitedStringSet(valuesToKeep = ["Slice of Life"])
    private val setOfStringAtDelimitedStringSetAdapter =
        moshi.adapter<Set<String>>(
            Types.newParameterizedType(Set::class.java, String::class.java),
            Types.getFieldJsonQualifierAnnotations(IndustryProjectJsonAdapter::class.java, "setOfStringAtDelimitedStringSetAdapter"),
            "genres"
        )

    /**
     * No delimiter argument is given here, so the annotation's default applies. The languages set
     * in the other adapter passes "," explicitly instead.
     */
    @field:DelimitedEnumSet
    private val setOfFskConstraintAtDelimitedEnumSetAdapter =
        moshi.adapter<Set<FskConstraint>>(
            Types.newParameterizedType(Set::class.java, FskConstraint::class.java),
            Types.getFieldJsonQualifierAnnotations(IndustryProjectJsonAdapter::class.java, "setOfFskConstraintAtDelimitedEnumSetAdapter"),
            "fskConstraints"
        )
    private val mediumAdapter = moshi.adapter<Medium>(Medium::class.java, emptySet(), "medium")
    private val industryTypeAdapter = moshi.adapter<IndustryType>(IndustryType::class.java, emptySet(), "industryType")
    private val mediaStateAdapter = moshi.adapter<MediaState>(MediaState::class.java, emptySet(), "state")
    /**
     * One Int adapter is shared by rate_sum and rate_count, despite the ratingSum label.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "ratingSum")

    /**
     * Returns a non-null project or throws; the nullable return type is never used for a null
     * result.
     */
    override fun fromJson(reader: JsonReader): IndustryProject? {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var genres: Set<String>? = null
        var fskConstraints: Set<FskConstraint>? = null
        var medium: Medium? = null
        var industryType: IndustryType? = null
        var state: MediaState? = null
        var ratingSum: Int? = null
        var ratingAmount: Int? = null
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value are skipped, so the reader stays
                    // aligned on the next key and extra fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails at once, naming both the
                    // Kotlin property and the JSON key. A repeated key just overwrites the earlier
                    // value.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    genres = setOfStringAtDelimitedStringSetAdapter.fromJson(reader)
                    // The JSON key is the singular "genre" while the property is genres, so errors
                    // report both names.
                    if (genres == null) throw Util.unexpectedNull("genres", "genre", reader)
                }
                3 -> {
                    fskConstraints = setOfFskConstraintAtDelimitedEnumSetAdapter.fromJson(reader)
                    if (fskConstraints == null) throw Util.unexpectedNull("fskConstraints", "fsk", reader)
                }
                4 -> {
                    medium = mediumAdapter.fromJson(reader)
                    if (medium == null) throw Util.unexpectedNull("medium", "medium", reader)
                }
                5 -> {
                    industryType = industryTypeAdapter.fromJson(reader)
                    if (industryType == null) throw Util.unexpectedNull("industryType", "type", reader)
                }
                6 -> {
                    state = mediaStateAdapter.fromJson(reader)
                    if (state == null) throw Util.unexpectedNull("state", "state", reader)
                }
                7 -> {
                    ratingSum = intAdapter.fromJson(reader)
                    if (ratingSum == null) throw Util.unexpectedNull("ratingSum", "rate_sum", reader)
                }
                8 -> {
                    ratingAmount = intAdapter.fromJson(reader)
                    if (ratingAmount == null) throw Util.unexpectedNull("ratingAmount", "rate_count", reader)
                }
            }
        }
        reader.endObject()

        // Absent keys are found only after the whole object has been consumed, and the first
        // missing one in this order is the one reported. For example, an object lacking both fsk
        // and state reports fsk.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (genres == null) throw Util.missingProperty("genres", "genre", reader)
        if (fskConstraints == null) throw Util.missingProperty("fskConstraints", "fsk", reader)
        if (medium == null) throw Util.missingProperty("medium", "medium", reader)
        if (industryType == null) throw Util.missingProperty("industryType", "type", reader)
        if (state == null) throw Util.missingProperty("state", "state", reader)
        if (ratingSum == null) throw Util.missingProperty("ratingSum", "rate_sum", reader)
        if (ratingAmount == null) throw Util.missingProperty("ratingAmount", "rate_count", reader)
        // The checks above smart-cast every local to non-null. The arguments are positional, so
        // their order must match the constructor's parameter order.
        return IndustryProject(id, name, genres, fskConstraints, medium, industryType, state, ratingSum, ratingAmount)
    }

    override fun toJson(writer: JsonWriter, value: IndustryProject?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Every property is written with no null or default filtering, so the output always
        // carries all nine keys that fromJson requires.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("genre")
        setOfStringAtDelimitedStringSetAdapter.toJson(writer, value.genres)
        writer.name("fsk")
        setOfFskConstraintAtDelimitedEnumSetAdapter.toJson(writer, value.fskConstraints)
        writer.name("medium")
        mediumAdapter.toJson(writer, value.medium)
        writer.name("type")
        industryTypeAdapter.toJson(writer, value.industryType)
        writer.name("state")
        mediaStateAdapter.toJson(writer, value.state)
        writer.name("rate_sum")
        intAdapter.toJson(writer, value.ratingSum)
        writer.name("rate_count")
        intAdapter.toJson(writer, value.ratingAmount)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type, for use in debug output.
     */
    override fun toString() = "GeneratedJsonAdapter(IndustryProject)"
}
