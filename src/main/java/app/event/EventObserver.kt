/*
 * Observer that unwraps one-shot events, so each value is acted on only once.
 */
package app.event

import androidx.lifecycle.Observer
import event.Event

/**
 * Hands the content of each event not yet handled to [onEventUnhandledContent].
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Any?) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // A null content is skipped as if it had already been handled.
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
