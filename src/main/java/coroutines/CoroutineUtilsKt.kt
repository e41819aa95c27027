@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.unboxState

/**
 * Runs [block] right away in the current thread and completes this coroutine with its result,
 * returning [COROUTINE_SUSPENDED] while the block or its children are still running.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    // Exceptions thrown before the block first suspends become CompletedExceptionally, so they
    // take the same completion path as a normal result.
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running; the final result reaches uCont later, so the caller sees a
    // suspension.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        val continuation = uCont
        // The stack trace is rebuilt only when recovery is enabled and the caller's continuation
        // can act as a stack frame.
        throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) {
            recoverFromStackFrame(cause, continuation)
        } else {
            cause
        }
    }
    return state.unboxState()
}

fun appendObjectTag(`object`: Any?, builder: StringBuilder) {
    if (`object` == null) {
        builder.append("null")
        return
    }
    var simpleName = `object`.javaClass.simpleName
    if (simpleName.length <= 0) {
        // Anonymous classes have no simple name: use the part of the full name after the last dot
        simpleName = `object`.javaClass.name
        val lastDot = simpleName.lastIndexOf('.')
        // A name with no package keeps the whole name.
        if (lastDot > 0) {
            simpleName = simpleName.substring(lastDot + 1)
        }
    }
    builder.append(simpleName)
    builder.append('{')
    builder.append(Integer.toHexString(System.identityHashCode(`object`)))
}

internal inline val Byte.isAsciiByte get() = this >= 0

/**
 * UTF-8 continuation bytes are 0x80..0xBF, signed -128..-65; so 0xBF (-65) is a continuation byte
 * and 0xC0 (-64) is not.
 */
internal inline val Byte.isNotContinuationByte get() = this > -65
