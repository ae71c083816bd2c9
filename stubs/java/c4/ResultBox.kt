// Adapter: boxes a c4.Result (R8's name of kotlin.Result) as the real kotlin.Result, whose box Java cannot make.
@file:JvmName("ResultBox")

package c4

fun box(result: Result): Any =
    result.value.let { if (it is h_2) kotlin.Result.failure<Any?>(it.exception) else kotlin.Result.success(it) }
