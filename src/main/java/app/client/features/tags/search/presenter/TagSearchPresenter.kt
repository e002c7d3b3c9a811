package app.client.features.tags.search.presenter

import androidx.lifecycle.MutableLiveData

/** Presents the tag search: holds the text the user typed into the search field. */
class TagSearchPresenter {
    /** The typed search text; set on the main thread. */
    @JvmField
    val searchInput = MutableLiveData<String>()
}
