/*
 * Parses typed text to an Int, returning null for empty, non-numeric or out-of-range input.
 */
package app.belvolio.android.ui.screens.settings

private object IntSettingsEntryParser : (String) -> Int? {
    override fun invoke(text: String) = text.toIntOrNull()
}
