/*
 * Turns an index-based lookup into a per-item key by applying key to that index's item.
 */
package app.belvolio.android.ui.screens.settings

private class SettingsScreenItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Index must lie within items; otherwise List.get throws.
     */
    override fun invoke(index: Int) = key(items[index])
}
