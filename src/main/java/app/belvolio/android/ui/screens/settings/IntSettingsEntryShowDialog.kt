/*
 * Opens an int setting's dialog by writing true to the shared MutableState flag, which Compose
 * readers of that flag observe.
 */
package app.belvolio.android.ui.screens.settings

import androidx.compose.runtime.MutableState

private class IntSettingsEntryShowDialog(
    private val isShowingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowingDialog.value = true
    }
}
