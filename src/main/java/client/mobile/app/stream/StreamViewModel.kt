package client.mobile.app.stream

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the stream waiting to be handled and tells when it has been. */
class StreamViewModel : ViewModel() {
    /** The stream waiting to be handled; null once it has been. */
    @JvmField
    val pendingData = MutableLiveData<StreamItem?>()

    /** Fires each time a pending stream has been handled. */
    @JvmField
    val completionEvent = MutableLiveData<Unit>()
}
