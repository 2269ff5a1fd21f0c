/*
 * Takes any item, including null, and always returns null, whatever the argument.
 */
package app.belvolio.android.ui.screens.settings

private object SettingsScreenNullItem : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
