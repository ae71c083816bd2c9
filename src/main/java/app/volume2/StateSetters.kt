package app.volume2

import androidx.compose.runtime.MutableState
import f1.s_2

/** Sets a status colour state to a packed colour. */
@Suppress("UNCHECKED_CAST")
fun MutableState<*>.setStatusColor(color: Long) {
    (this as MutableState<Any?>).value = s_2(color)
}

/** Sets a busy flag state. */
@Suppress("UNCHECKED_CAST")
fun MutableState<*>.setBusy(busy: Boolean) {
    (this as MutableState<Any?>).value = busy
}
