package app.volume2

import androidx.compose.runtime.MutableState

/** The Kotlin files' extension form of [AppScreens.setStatusColor]. */
fun MutableState<*>.setStatusColor(color: Long) = AppScreens.setStatusColor(this, color)

/** The Kotlin files' extension form of [AppScreens.setFlag]. */
fun MutableState<*>.setBusy(busy: Boolean) = AppScreens.setFlag(this, busy)
