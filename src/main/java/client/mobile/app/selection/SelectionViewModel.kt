package client.mobile.app.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the selection waiting to be handled and the one handled last. */
class SelectionViewModel : ViewModel() {
    /** The selected position waiting to be handled; null once it has been. */
    @JvmField
    val pendingSelection = MutableLiveData<Int?>()

    /** The selected position handled last. */
    @JvmField
    val lastSelection = MutableLiveData<Int?>()
}
