/*
 * Runs a suspend function with a receiver as a hand-built coroutine that fits the shape of a scope
 * block; invoke makes a fresh instance through create and starts it, so the block is called once
 * and its direct or resumed result is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SuspendBlockRunner(
    private val block: suspend Any.() -> Any?,
    private val receiver: Any,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var state = 0

    /**
     * Each invocation gets its own copy, so its state starts at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendBlockRunner(block, receiver, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as SuspendBlockRunner).invokeSuspend(Result.success(Unit))

    // State 0 starts the block; state 1 is the resumption after the block suspended.
    override fun invokeSuspend(result: Result<Any?>): Any? = when (state) {
        0 -> {
            result.getOrThrow()
            // Set before the call, so a later resume reaches branch 1.
            state = 1
            (block as Function2<Any, Continuation<Any?>, Any?>).invoke(receiver, this)
        }
        1 -> result.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
