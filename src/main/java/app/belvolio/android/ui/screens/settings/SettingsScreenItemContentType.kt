/*
 * Turns an index-based lookup into a per-item content type by applying contentType to the item at
 * that index.
 */
package app.belvolio.android.ui.screens.settings

private class SettingsScreenItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Index outside items makes List.get throw.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
