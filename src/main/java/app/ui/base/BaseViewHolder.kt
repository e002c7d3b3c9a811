package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal abstract class BaseViewHolder(itemView: View) : ViewHolder(itemView), LifecycleScopeProvider<BindEvent> {
    /**
     * Starts with no value, so peekLifecycle returns null until the first event is emitted.
     */
    private val lifecycleEvents by lazy { BehaviorSubject.create<BindEvent>() }

    /** The adapter calls this when it binds the holder to an item: the binding's scope starts. */
    fun onBind() = lifecycleEvents.onNext(BindEvent.BIND)

    /** The adapter calls this when the holder is recycled: the binding's scope ends. */
    fun onRecycled() = lifecycleEvents.onNext(BindEvent.UNBIND)

    override fun lifecycle(): Observable<BindEvent> {
        // hide() stops callers from casting back to the subject and emitting events themselves.
        return lifecycleEvents.hide()
    }

    override fun peekLifecycle(): BindEvent? {
        return lifecycleEvents.value
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<BindEvent> {
        return UnbindMapper
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }
}
