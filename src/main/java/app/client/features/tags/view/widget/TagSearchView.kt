package app.client.features.tags.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData

/** The tag search widget; [searchInput] holds the text typed into it. */
class TagSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /** The typed search text; set on the main thread. */
    @JvmField
    val searchInput = MutableLiveData<String>()
}
