/*
 * Exercises ViewHelpers under Robolectric, one test for each group of helpers. The groups are
 * string building on a caller's StringBuilder, view inflation and labelling, a preference write,
 * Glide requests, Iconics drawable settings, Moshi writing, and RxJava lifting with
 * lifecycle-bound disposal. The PreferenceHelper and Moshi instances come from Koin's
 * GlobalContext, so the app's own setup is used.
 */
package app.helpers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.data.model.ItemType
import app.support.reactive.helper.PreferenceHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.utils.colorInt
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.OperatorSource

/**
 * mdpi fixes the screen density at 1, so a size given in dp and one given in pixels come out the
 * same in the drawable asserts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mdpi")
class ViewHelpersTest {
    /**
     * A member class, so its declaring class is ViewHelpersTest, while the top-level ViewHelpers
     * has none.
     */
    class Nested

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun stringsJoinOntoTheCallersBuilder() {
        // Both calls append to the same builder and return its whole text, so the second result
        // keeps the "<ab" from the first.
        val builder = StringBuilder("<")
        assertEquals("<ab", ViewHelpers.appendTwo(builder, "a", "b"))
        assertEquals("<ab1c", ViewHelpers.appendIntAndString(builder, 1, "c"))
        assertEquals("x1y2z", ViewHelpers.concatMixed("x", 1, "y", 2, "z"))
        assertEquals(6, ViewHelpers.lengthPlus(null, 2))
        // 2176 equals (97 + 31) × 17, with 97 the hash code of "a".
        assertEquals(2176, ViewHelpers.hashMix("a", 31, 17))
        assertEquals(4.0f, ViewHelpers.lerpFloat(10f, 4f, 0.5f, 1f), 0f)
        // The declaring class of Nested is this test class, so its full name follows the enum name
        // and the separator.
        assertEquals(
            "ANIME in ${ViewHelpersTest::class.java.name}",
            ViewHelpers.describeDeclaringClass(ItemType.ANIME, StringBuilder(), " in ", Nested::class.java, "outer"))
        // A top-level class has no declaring class: the check fails after the name went in.
        val partial = StringBuilder()
        try {
            ViewHelpers.describeDeclaringClass(ItemType.MANGA, partial, " in ", ViewHelpers::class.java, "outer")
            fail()
        } catch (e: NullPointerException) {
            // The last argument names the checked value in the exception message.
            assertTrue(e.message!!.contains("outer"))
        }
        assertEquals("MANGA in ", partial.toString())
    }

    @Test
    fun viewsInflateNameAndLabel() {
        val group = FrameLayout(app)
        // With no root, the inflated TextView comes back unattached even though attach is true.
        val loose = ViewHelpers.inflateView(group, android.R.layout.simple_list_item_1, null, true, "view")
        assertTrue(loose is TextView)
        assertNull(loose.parent)
        // With a root and attach set to true, the root is returned and the inflated view becomes
        // its only child.
        assertSame(group, ViewHelpers.inflateView(group, android.R.layout.simple_list_item_1, group, true, "view"))
        assertEquals(1, group.childCount)

        val image = ImageView(app)
        // The prefix and suffix joined on the builder become the image's transition name.
        ViewHelpers.appendAndApplyToView(StringBuilder("poster_"), "42", image)
        assertEquals("poster_42", ViewCompat.getTransitionName(image))
        // The label ends with the RecyclerView's adapter, layout manager and context, and here no
        // adapter or layout manager is set.
        assertTrue(ViewHelpers.appendExceptionLabel(RecyclerView(app), StringBuilder())
            .endsWith(", adapter:null, layout:null, context:$app"))
    }

    @Test
    fun preferenceIsWrittenForTheAppsHelper() {
        // The write goes to the same preferences that isSolved reads.
        val helper = GlobalContext.get().get<PreferenceHelper>()
        ViewHelpers.putBooleanPreference(helper.sharedPreferences, "edit()", PreferenceHelper.KEY_CAPTCHA_SOLVED, true)
        assertTrue(helper.isSolved)
    }

    @Test
    fun imagesLoadWithCrossFadeIntoTheView() {
        val model = ColorDrawable(Color.RED)
        // The request built with the defaults carries a transformation.
        assertTrue(ViewHelpers.applyDefaultsAndBuild(Glide.with(app).load(model)).isTransformationSet)
        val builder = Glide.with(app).load(model)
        val image = ImageView(app)
        // After the load into the view, Glide keeps the running Request in the view's tag under
        // its own id, which shows that the load started on this image.
        ViewHelpers.setupImageLoader(builder, builder, "b2", builder, "b3", image, "into")
        assertTrue(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) is Request)
    }

    @Test
    fun drawablesGetColourSizeAndPadding() {
        val (colour, sized, padded) = List(3) { IconicsDrawable(app) }
        // Each of the three drawables gets only one of the settings.
        ViewHelpers.applyColorSizeAndPadding(colour, Color.BLUE, sized, 24, padded, 4)
        assertEquals(Color.BLUE, colour.colorInt)
        assertEquals(24, sized.sizeXPx)
        assertEquals(4, padded.paddingPx)
        // applySize also sets the height, and applyPadding acts on a different drawable from the
        // one padded before.
        ViewHelpers.applySize(16, IconicsSize.Companion, padded)
        ViewHelpers.applyPadding(2, IconicsSize.Companion, sized)
        assertEquals(16, padded.sizeYPx)
        assertEquals(2, sized.paddingPx)

        val image = ImageView(app)
        // The drawable set on the image is the third argument, not the first.
        ViewHelpers.setImageDrawableChecked(colour, image, sized)
        assertSame(sized, image.drawable)
    }

    @Test
    fun jsonValueThenNameOrEnd() {
        val adapter = GlobalContext.get().get<Moshi>().adapter(Any::class.java)
        val out = Buffer()
        // The writer comes in with an open object and a pending name, so the next helper call
        // writes a value.
        val writer = JsonWriter.of(out).beginObject().name("seen")
        // Writes true for seen and then the next name; the second helper writes 3 and closes the
        // object.
        ViewHelpers.writeBooleanAndName(true, adapter, writer, "count")
        ViewHelpers.writeIntAndEndObject(3, adapter, writer)
        writer.flush()
        assertEquals("""{"seen":true,"count":3}""", out.readUtf8())
    }

    @Test
    fun rxLiftAndLifecycleScope() {
        // A pass-through observer that doubles each value, so lifting it onto 1, 2 gives 2, 4 and
        // then completion.
        val doubling = object : OperatorSource<Int, Int> {
            override fun observerFor(downstream: Observer<in Int>) = object : Observer<Int> {
                override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)
                override fun onNext(t: Int) = downstream.onNext(t * 2)
                override fun onError(e: Throwable) = downstream.onError(e)
                override fun onComplete() = downstream.onComplete()
            }
        }
        (ViewHelpers.liftOperator(doubling, Observable.just(1, 2)) as Observable<Int>).test().assertResult(2, 4)

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        // RESUMED, so the lifecycle is active when the proxy subscribes.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Every event maps to ON_PAUSE as the end of the scope.
        val untilPause = CorrespondingEventsFunction<Lifecycle.Event> { Lifecycle.Event.ON_PAUSE }
        val subject = PublishSubject.create<Int>()
        @Suppress("UNCHECKED_CAST")
        val proxy = ViewHelpers.autoDisposeWithLifecycle(owner.registry, untilPause, "p", subject, "r") as ObservableSubscribeProxy<Int>
        val seen = proxy.test()
        subject.onNext(1)
        // ON_PAUSE disposes the subscription: the subject loses its observer, and the test
        // observer keeps only 1, with no completion or error.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertFalse(subject.hasObservers())
        seen.assertValuesOnly(1)
    }
}
