/*
 * Suspends until ImportManager.importPlaylistToFavorites has handled the given playlist URL with
 * the supplied context.
 */
package app.belvolio.android.ui.screens.settings

import android.content.Context
import app.belvolio.android.utils.ImportManager

private suspend fun importPlaylistFromSettings(context: Context, url: String) {
    ImportManager.importPlaylistToFavorites(context, url)
}
