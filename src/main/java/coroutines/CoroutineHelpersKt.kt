/*
 * Internal extension helpers for coroutine contexts, plus a few small Android utilities. They
 * cancel a context's job, check whether it is still active, route exceptions to the context's
 * handler and run a block undispatched under a swapped thread context. They also provide a lazily
 * created ViewModel scope, membership tests on arrays, a Toolbar child lookup and Bundle
 * read/write helpers. The functions do not depend on each other; the only stored state is the
 * scope kept in the ViewModel's tags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.internal.IMPLEMENTATIONS
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.handleUncaughtCoroutineException as handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Tag key shared by the read and the write in viewModelScope, so later calls find the scope stored
 * by the first one.
 */
private const val VIEW_MODEL_SCOPE_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

internal inline fun CoroutineContext.cancelJob(cause: CancellationException? = null) {
    this[Job]?.cancel(cause)
}

/**
 * The first access builds a scope on Main.immediate with a SupervisorJob, so one failing child
 * does not cancel its siblings. It returns whatever setTagIfAbsent hands back; later accesses
 * return the stored scope.
 */
public val ViewModel.viewModelScope: CoroutineScope
    get() {
        val scope: CoroutineScope? = this.getTag(VIEW_MODEL_SCOPE_KEY)
        if (scope != null) {
            return scope
        }
        return setTagIfAbsent(
            VIEW_MODEL_SCOPE_KEY,
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }

@OptIn(InternalCoroutinesApi::class)
internal inline fun CoroutineContext.ensureActive() {
    val job = this[Job]
    // Throws only when the context has a Job that is no longer active; a context with no Job never
    // throws.
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * Uses the context's CoroutineExceptionHandler when there is one, and the global handling
 * otherwise. If the handler itself throws, that failure is reported with the original exception
 * attached as suppressed.
 */
internal inline fun CoroutineContext.handleCoroutineException(originalException: Throwable) {
    var exception = originalException
    try {
        val handler = this[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(this, exception)
            return
        }
    } catch (t: Throwable) {
        // If the handler rethrew the very same exception, it is reported as is rather than wrapped
        // around itself.
        if (exception !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            wrapped.addSuppressed(exception)
            exception = wrapped
        }
        handleCoroutineExceptionImpl(this, exception)
        return
    }
    handleCoroutineExceptionImpl(this, exception)
}

/**
 * Installs the thread context for the given context, then starts the block directly in the
 * caller's thread with value as receiver. The finally restores the previous thread state once the
 * block returns, throws or first suspends.
 */
internal suspend fun <T, V> withContextUndispatched(
    context: CoroutineContext,
    value: V,
    oldValue: Any?,
    block: suspend V.() -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val previousState = updateThreadContext(context, oldValue)
    try {
        block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(uCont, context))
    } finally {
        restoreThreadContext(context, previousState)
    }
}

/**
 * Java's addSuppressed throws IllegalArgumentException on self-suppression, so a throwable is
 * never added to itself.
 */
internal fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) IMPLEMENTATIONS.addSuppressed(this, exception)
}

internal inline fun IntArray.containsInt(value: Int): Boolean {
    for (element in this) {
        if (element == value) return true
    }
    return false
}

/**
 * A null array is treated as empty and yields false.
 */
internal inline fun <T> Array<out T>?.containsElement(value: T): Boolean {
    if (this == null) return false
    for (element in this) {
        if (element == value) return true
    }

    return false
}

/**
 * Returns the first direct child TextView whose text equals title, comparing with TextUtils.equals
 * so null texts compare safely; returns null if none matches.
 */
internal inline fun Toolbar.getTextView(title: CharSequence): TextView? {
    repeat(childCount) { index ->
        val v = getChildAt(index)
        if (v is TextView && TextUtils.equals(v.text, title)) {
            return v
        }
    }
    return null
}

/**
 * A missing key or null value returns default unchecked. A present value whose class is not
 * assignable to type makes check throw IllegalStateException.
 */
internal inline fun <T> Bundle.requireValue(
    key: String,
    type: Class<T>,
    default: Any?
): Any? {
    val value = get(key) ?: return default
    check(type.isAssignableFrom(value.javaClass)) {
        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]".format(
            key,
            type.canonicalName,
            value.javaClass.canonicalName
        )
    }
    return value
}

/**
 * Everything goes under the key "value": Double and Long stay numeric, anything else is stored as
 * text, e.g. Int 5 becomes "5".
 */
internal inline fun Bundle.putValue(value: Any) {
    when (value) {
        is Double -> putDouble("value", value)
        is Long -> putLong("value", value)
        else -> putString("value", value.toString())
    }
}
