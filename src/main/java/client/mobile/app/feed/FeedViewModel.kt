package client.mobile.app.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The feed's loading flags. */
class FeedViewModel : ViewModel() {
    /** Whether a page of the feed is being loaded, as the screen shows it. */
    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    /** Whether a page of the feed is being loaded, so that no second load starts meanwhile. */
    @JvmField
    var isLoading = false
}
