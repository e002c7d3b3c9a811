package me.raldavel.app.ui.view.bbcode

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows a text written in BBCode; the links clicked in it open from the activity that hosts it. */
class BBCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
