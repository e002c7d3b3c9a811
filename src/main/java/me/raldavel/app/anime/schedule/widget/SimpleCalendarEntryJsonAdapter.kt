/*
 * Converts a SimpleCalendarEntry to and from a six-field JSON object, passing string, int and
 * Instant values to adapters fetched once from the given Moshi. fromJson accepts keys in any
 * order, collecting them into nullable locals, and builds the entry only after the object closes.
 * It throws if any field is absent or is explicitly null. toJson writes all six fields in a fixed
 * order and rejects a null entry.
 */
package me.raldavel.app.anime.schedule.widget

import org.threeten.bp.Instant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SimpleCalendarEntryJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleCalendarEntry>() {
    /**
     * Each name's position in this list is the case number in fromJson's when, so reordering the
     * names here means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "entryId", "name", "episode", "date", "uploadDate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "episode")
    /**
     * Moshi has no built-in Instant adapter, so the Moshi passed in must have one registered, or
     * this lookup throws when the adapter is constructed.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): SimpleCalendarEntry {
        var id: String? = null
        var entryId: String? = null
        var name: String? = null
        var episode: Int? = null
        var date: Instant? = null
        var uploadDate: Instant? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. A repeated key simply overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> entryId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryId", "entryId", reader)
                2 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> episode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode", "episode", reader)
                4 -> date = this.instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                5 -> uploadDate = this.instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadDate", "uploadDate", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null. For example, JSON without "episode"
        // throws here instead of defaulting to 0.
        return SimpleCalendarEntry(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                entryId = entryId ?: throw Util.missingProperty("entryId", "entryId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                episode = episode ?: throw Util.missingProperty("episode", "episode", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                uploadDate = uploadDate ?: throw Util.missingProperty("uploadDate", "uploadDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SimpleCalendarEntry?) {
        // A nullable value must be written through a nullSafe() wrapper, which writes JSON null
        // itself.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("entryId")
        this.stringAdapter.toJson(writer, value.entryId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("episode")
        this.intAdapter.toJson(writer, value.episode)
        writer.name("date")
        this.instantAdapter.toJson(writer, value.date)
        writer.name("uploadDate")
        this.instantAdapter.toJson(writer, value.uploadDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleCalendarEntry)"
}
