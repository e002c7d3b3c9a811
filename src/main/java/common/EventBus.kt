package common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands each posted event to the subscribers of its class that are subscribed at that moment.
 */
class EventBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = subject.onNext(event)

    /** The events of [type] (and its subclasses) posted from now on. */
    fun <T> events(type: Class<T>): Observable<T> = subject.ofType(type)
}
