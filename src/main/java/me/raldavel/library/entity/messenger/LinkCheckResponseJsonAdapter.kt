/*
 * Converts a LinkCheckResponse to and from a JSON object with a boolean secure key and a string
 * link key. It uses one Boolean and one String adapter, resolved once from the given Moshi.
 * fromJson accepts the keys in any order and ignores unknown ones, and toJson writes secure and
 * then link.
 */
package me.raldavel.library.entity.messenger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkCheckResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LinkCheckResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("secure", "link")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSecure")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): LinkCheckResponse {
        var isSecure: Boolean? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys are required and non-null. {"link":"x"} with no secure ends the loop
                // and throws missingProperty, while "secure":null throws unexpectedNull right
                // here.
                0 -> isSecure = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSecure", "secure",
                        reader)
                1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkCheckResponse(
            isSecure = isSecure ?: throw Util.missingProperty("isSecure", "secure", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkCheckResponse?): Unit {
        // A null response is refused; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secure")
        booleanAdapter.toJson(writer, value.isSecure)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LinkCheckResponse").append(')')
    }
}
