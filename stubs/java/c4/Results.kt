// Adapter: hands a c4.Result (R8's name of kotlin.Result) on as the real kotlin.Result.
package c4

@Suppress("UNCHECKED_CAST")
fun <T> Result.toResult(): kotlin.Result<T> =
    (value as? h_2)?.let { kotlin.Result.failure(it.exception) } ?: kotlin.Result.success(value as T)
