/*
 * Captures a tab index in a no-argument callback that passes it to onTabChanged when invoked.
 */
package app.belvolio.android.ui.screens.settings

private class SettingsScreenTabSelect(
    private val onTabChanged: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() = onTabChanged(index)
}
