package m0

import androidx.compose.runtime.MutableState
import app.volume2.unmountAllVolumes
import f1.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A group of onClick bodies: 2 and 4 pick an item of the algorithm or hash menu and close the menu;
 * 3 is the Utilities tab's "Unmount all", which captures (scope, message, colour).
 */
@Suppress("UNCHECKED_CAST")
class ClickAction(private val itemOrScope: Any?, private val selectionOrMessage: Any?, private val menuOpenOrColor: Any?, private val index: Int) : p4.a_2 {
    override fun a(): Any? {
        if (index == 3) {
            (itemOrScope as CoroutineScope).launch {
                unmountAllVolumes(result_color = menuOpenOrColor as MutableState<s_2?>, result_message = selectionOrMessage as MutableState<String?>)
            }
        } else {
            (selectionOrMessage as MutableState<Any?>).value = itemOrScope
            (menuOpenOrColor as MutableState<Any?>).value = false
        }
        return Unit
    }
}
