package client.mobile.app.discussion.input

import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The bottom sheet that holds a discussion's input, with the popup that shows over the input. */
class InputSheetController(
    @JvmField val fragment: Fragment,
    @JvmField val bottomSheetBehavior: BottomSheetBehavior<View>,
    @JvmField val inputPopup: ListPopupWindow
)
