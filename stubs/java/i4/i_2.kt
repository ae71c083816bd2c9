// Adapter for R8's name of kotlin.coroutines.jvm.internal.SuspendLambda: l(completion, value) is create, n(result) is invokeSuspend.
package i4

import kotlin.coroutines.Continuation

abstract class i_2(arity: Int, completion: g4.d_2?) : SuspendLambda(arity, completion), g4.d_2 {
    abstract fun l(completion: g4.d_2?, value: Any?): g4.d_2

    abstract fun n(result: Any?): Any?

    override fun l(completion: Continuation<*>?, value: Any?): Continuation<*> = l(g4.DelegatingContinuation.of(completion), value)

    override fun invokeSuspend(result: Result<Any?>): Any? =
        n(result.exceptionOrNull()?.let { c4.h_2(it) } ?: result.getOrNull())
}
