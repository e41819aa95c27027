/*
 * The first getContentIfNotHandled call returns the content and flips the flag; every later call
 * returns null.
 */
package event

/**
 * One-shot wrapper for a value posted through LiveData: its content is handed out once.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
}
