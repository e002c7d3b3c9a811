/*
 * A conference's topic, image, read flags, unread count and date. Moshi carries it as JSON, and
 * Android components pass it as a Parcelable. writeToParcel and CREATOR must use the same field
 * order and types, because the Parcel stores no keys.
 */
package me.raldavel.app.chat.prv

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class LocalConference(
        val id: Long,
        val topic: String,
        val customTopic: String,
        val participantAmount: Int,
        val image: String,
        val imageType: String,
        val isGroup: Boolean,
        val localIsRead: Boolean,
        val isRead: Boolean,
        val date: Instant,
        val unreadMessageAmount: Int,
        val lastReadMessageId: String,
        val isFullyLoaded: Boolean
) : Parcelable {

    /**
     * All thirteen fields are written in constructor order, and each boolean takes one byte, 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(topic)
        parcel.writeString(customTopic)
        parcel.writeInt(participantAmount)
        parcel.writeString(image)
        parcel.writeString(imageType)
        parcel.writeByte(if (isGroup) 1 else 0)
        parcel.writeByte(if (localIsRead) 1 else 0)
        parcel.writeByte(if (isRead) 1 else 0)
        // The date is stored as epoch milliseconds.
        parcel.writeLong(date.toEpochMilli())
        parcel.writeInt(unreadMessageAmount)
        parcel.writeString(lastReadMessageId)
        parcel.writeByte(if (isFullyLoaded) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalConference> = object : Parcelable.Creator<LocalConference> {
            // Fields are read back in the order they were written. Any nonzero byte becomes true,
            // and a null string throws through !!. The date loses anything below a millisecond: an
            // instant 12.3456789 s after the epoch comes back as 12.345 s.
            override fun createFromParcel(parcel: Parcel) = LocalConference(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readByte() != 0.toByte(),
                    parcel.readByte() != 0.toByte(),
                    parcel.readByte() != 0.toByte(),
                    Instant.ofEpochMilli(parcel.readLong()),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readByte() != 0.toByte()
            )

            override fun newArray(size: Int): Array<LocalConference?> = arrayOfNulls(size)
        }
    }
}
