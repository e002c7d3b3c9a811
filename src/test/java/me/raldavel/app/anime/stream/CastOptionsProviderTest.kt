/*
 * Checks the cast setup in three ways. First, the options provider named in the manifest meta-data
 * is built by reflection, and its receiver id and media notification settings are verified.
 * Second, the options survive a write to and read back from a Parcel. Third, CastOptions.CREATOR
 * is fed a hand-built SafeParcel to check how it reads tagged fields. Two classes share the name
 * CastOptionsProvider here: the app.cast.framework one is imported as OptionsProvider, and the
 * unqualified name is this package's provider.
 */
package me.raldavel.app.anime.stream

import android.content.pm.PackageManager
import android.os.Parcel
import app.cast.SessionSettings
import app.cast.framework.CastOptions
import app.cast.framework.CastOptionsProvider as OptionsProvider
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CastOptionsProviderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun castOptionsOfTheProviderThatTheManifestNames() {
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val name = metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
        // The cast requires the named class to be an app.cast.framework provider with a
        // no-argument constructor.
        val provider = Class.forName(name!!).getDeclaredConstructor().newInstance() as OptionsProvider
        val options = provider.getCastOptions(context)
        val notification = options.castMediaOptions.notificationOptions
        assertEquals("CC1AD845", options.receiverApplicationId)
        assertEquals(listOf(MediaIntentReceiver.ACTION_REWIND, MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_FORWARD, MediaIntentReceiver.ACTION_STOP_CASTING), notification.actions)
        // Indices 0 to 3 place all four notification actions in the compact view.
        assertArrayEquals(intArrayOf(0, 1, 2, 3), notification.compactViewActionIndices)
        assertEquals(10000L, notification.skipStepMs)
        assertEquals(StreamActivity::class.java.name, notification.targetActivityClassName)
        // The provider is expected to return no extra session providers.
        assertNull(provider.getAdditionalSessionProviders(context))
    }

    @Test
    fun castOptionsReadBackFromTheirParcel() {
        val parcel = Parcel.obtain()
        CastOptionsProvider().getCastOptions(context).writeToParcel(parcel, 0)
        // Rewinding to 0 makes the read start where writeToParcel began.
        parcel.setDataPosition(0)
        assertEquals("CC1AD845", CastOptions.CREATOR.createFromParcel(parcel).receiverApplicationId)
    }

    @Test
    fun taggedFieldsInAnyOrderUnknownSkippedAbsentAtDefaultsReadingStopsAtEnd() {
        val parcel = Parcel.obtain()
        // Fields are written out of tag order and include tags 42 and 999, which CastOptions does
        // not read. This shows the reader matches fields by tag, not by position.
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeDouble(parcel, 9, 0.5)
        SafeParcelWriter.writeString(parcel, 42, "unknown", false)
        SafeParcelWriter.writeBoolean(parcel, 10, true)
        SafeParcelWriter.writeParcelable(parcel, 5, SessionSettings(), 0, false)
        SafeParcelWriter.writeBoolean(parcel, 999, true)
        SafeParcelWriter.writeString(parcel, 2, "receiver", false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        // An int written after the object must still be the next value read, so the reader has to
        // stop at the object's end rather than consume the rest of the parcel.
        parcel.writeInt(7)
        parcel.setDataPosition(0)

        val options = CastOptions.CREATOR.createFromParcel(parcel)
        assertEquals("receiver", options.receiverApplicationId)
        assertEquals(0.5, options.doubleField9, 0.0)
        assertTrue(options.booleanField10)
        assertNotNull(options.sessionSettings)
        // Tags that were never written leave their fields at defaults: null for objects and false
        // for booleans.
        assertNull(options.stringList)
        assertNull(options.launchOptions)
        assertFalse(options.booleanField4 || options.booleanField6 || options.booleanField8)
        assertEquals(7, parcel.readInt())

        // A field that runs past the object's end, and a parcel that opens with no object header.
        val cut = Parcel.obtain()
        cut.writeInt(4 shl 16 or 20293)
        SafeParcelWriter.writeDouble(cut, 9, 0.5)
        cut.setDataPosition(0)
        // A ParseException is expected here rather than a partly filled object.
        assertThrows(SafeParcelReader.ParseException::class.java) { CastOptions.CREATOR.createFromParcel(cut) }
        val bare = Parcel.obtain()
        bare.writeInt(4 shl 16 or 2)
        bare.setDataPosition(0)
        // A parcel without a valid header must also raise ParseException instead of being read as
        // fields.
        assertThrows(SafeParcelReader.ParseException::class.java) { CastOptions.CREATOR.createFromParcel(bare) }
    }
}
