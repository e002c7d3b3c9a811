package client.mobile.app.gallery

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the gallery image waiting to be handled and tells when it has been. */
class GalleryViewModel : ViewModel() {
    /** The image waiting to be handled; null once it has been. */
    @JvmField
    val pendingData = MutableLiveData<Uri?>()

    /** Fires each time a pending image has been handled. */
    @JvmField
    val completionEvent = MutableLiveData<Unit>()
}
