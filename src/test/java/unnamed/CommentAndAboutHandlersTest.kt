/*
 * Checks handlers for the profile comment list and the about screen. ActivityLaunchConsumer opens
 * a comment's media entry or its editor, UserCommentGetter maps a position to the adapter's
 * comment, and TopicOpenAction opens a page or a forum topic. Fragments are attached to a real
 * HostActivity, so launches are recorded by that activity's shadow. Each class chooses its
 * behaviour by an integer kind, and an unhandled kind throws a NullPointerException.
 */
package unnamed

import android.content.Intent
import android.widget.FrameLayout
import app.ui.base.HostActivity
import client.mobile.app.about.AboutFragment
import client.mobile.app.profile.comment.ProfileCommentAdapter
import client.mobile.app.profile.comment.ProfileCommentFragment
import me.raldavel.app.comment.EditCommentActivity
import me.raldavel.app.forum.TopicActivity
import me.raldavel.app.media.MediaActivity
import me.raldavel.library.entity.info.RatingDetails
import me.raldavel.library.entity.user.UserComment
import me.raldavel.library.enums.Category
import me.raldavel.library.enums.Medium
import me.raldavel.library.enums.UserMediaProgress
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CommentAndAboutHandlersTest {
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    private fun <F : androidx.fragment.app.Fragment> attach(fragment: F) =
        fragment.also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

    /**
     * Only the id, entry id and entry name vary; the remaining constructor arguments are the same
     * for every comment.
     */
    private fun comment(id: String, entryId: String, name: String) = UserComment(
        id, entryId, name, Medium.MANGASERIES, Category.MANGA, "7", UserMediaProgress.WATCHING,
        RatingDetails(emptyMap()), "Good", 4, 3, 1, Date(0), "sakura", "a.png"
    )

    @Test
    fun profileCommentOpensItsEntryOrItsEditor() {
        val fragment = attach(ProfileCommentFragment())
        val comment = comment("c1", "e1", "Berserk")
        // Kind 0 starts MediaActivity with the comment's entry id, entry name and category.
        ActivityLaunchConsumer<UserComment>(0, fragment).accept(comment)
        val media = shadowOf(activity).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, media.component!!.className)
        assertEquals("e1", media.getStringExtra(MediaActivity.EXTRA_ID))
        assertEquals("Berserk", media.getStringExtra(MediaActivity.EXTRA_NAME))
        assertEquals(Category.MANGA, media.getSerializableExtra(MediaActivity.EXTRA_CATEGORY))

        // Kind 1 starts EditCommentActivity for a result, so the intent is read from the
        // for-result queue; it carries the comment id, entry id and entry name.
        ActivityLaunchConsumer<UserComment>(1, fragment).accept(comment)
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(EditCommentActivity::class.java.name, edit.component!!.className)
        assertEquals(listOf("c1", "e1", "Berserk"), listOf(EditCommentActivity.EXTRA_ID, EditCommentActivity.EXTRA_ENTRY_ID,
            EditCommentActivity.EXTRA_ENTRY_NAME).map { edit.getStringExtra(it) })

        assertThrows(NullPointerException::class.java) { ActivityLaunchConsumer<UserComment>(2, fragment).accept(comment) }
        // A null comment also fails.
        assertThrows(NullPointerException::class.java) { ActivityLaunchConsumer<UserComment>(0, fragment).accept(null) }
    }

    @Test
    fun positionGivesItsComment() {
        val comments = listOf(comment("c1", "e1", "A"), comment("c2", "e2", "B"))
        val adapter = ProfileCommentAdapter(comments)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // Kinds 1 and 2 both return the comment at the given position.
        assertEquals(comments[1], UserCommentGetter(1, holder).invoke(1))
        assertEquals(comments[0], UserCommentGetter(2, holder).invoke(0))
        // Kind 0 also indexes the list, so position 2 in a two-item list throws
        // IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException::class.java) { UserCommentGetter(0, holder).invoke(2) }
        assertThrows(NullPointerException::class.java) { UserCommentGetter(3, holder).invoke(0) }
    }

    @Test
    fun aboutScreenOpensItsPageOrTheTopic() {
        val fragment = attach(AboutFragment())
        // Kind 0 opens AboutFragment.pageUrl as a plain ACTION_VIEW intent.
        TopicOpenAction(0, fragment).onClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(AboutFragment.pageUrl.toString(), page.dataString)

        // Kind 1 opens TopicActivity with a fixed topic id and category.
        TopicOpenAction(1, fragment).onClick()
        val topic = shadowOf(activity).nextStartedActivity
        assertEquals(TopicActivity::class.java.name, topic.component!!.className)
        assertEquals("374605", topic.getStringExtra(TopicActivity.EXTRA_ID))
        assertEquals("anwendungen", topic.getStringExtra(TopicActivity.EXTRA_CATEGORY))
        assertThrows(NullPointerException::class.java) { TopicOpenAction(2, fragment).onClick() }
    }
}
