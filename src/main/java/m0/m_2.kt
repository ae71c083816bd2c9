package m0

import androidx.compose.runtime.MutableState
import app.volume2.unmountAllVolumes
import f1.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * R8's group of onClick bodies: 2 and 4 pick an item of the algorithm or hash menu and close the menu;
 * 3 is the Utilities tab's "Unmount all", which captures (scope, message, colour).
 */
@Suppress("UNCHECKED_CAST")
class m_2(private val first: Any?, private val second: Any?, private val third: Any?, private val index: Int) : p4.a_2 {
    override fun a(): Any? {
        if (index == 3) {
            (first as CoroutineScope).launch {
                unmountAllVolumes(result_color = third as MutableState<s_2?>, result_message = second as MutableState<String?>)
            }
        } else {
            (second as MutableState<Any?>).value = first
            (third as MutableState<Any?>).value = false
        }
        return Unit
    }
}
