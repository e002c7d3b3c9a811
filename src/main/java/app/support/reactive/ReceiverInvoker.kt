package app.support.reactive

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import kotlin.jvm.internal.Lambda

object ReceiverInvoker : Lambda<Any?>(2), Function2<PreferenceFragmentCompat, CharSequence, Any?> {
  /**
   * Lambda arity 2 matches the two invoke parameters; the result is whatever findPreference returns.
   */
  override fun invoke(receiver: PreferenceFragmentCompat, key: CharSequence) = receiver.findPreference<Preference>(key)
}
