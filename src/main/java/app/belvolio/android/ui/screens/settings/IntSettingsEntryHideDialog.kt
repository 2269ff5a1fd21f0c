/*
 * Closes an int setting's dialog by writing false to the MutableState flag it shares with whoever
 * opens it.
 */
package app.belvolio.android.ui.screens.settings

import androidx.compose.runtime.MutableState

private class IntSettingsEntryHideDialog(
    private val isShowingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowingDialog.value = false
    }
}
