package app.volume2

/** Reads an engine result (the value, or the app's Result failure) as a kotlin.Result. */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asResult(): Result<T> =
    if (this is c4.h_2) Result.failure(exception) else Result.success(this as T)
