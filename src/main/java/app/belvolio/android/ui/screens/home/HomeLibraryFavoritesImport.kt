/*
 * Suspends while ImportManager imports the playlist at the given URL into favorites.
 */
package app.belvolio.android.ui.screens.home

import android.content.Context

import app.belvolio.android.utils.ImportManager

suspend fun importPlaylistToFavorites(context: Context, url: String) {
    ImportManager.importPlaylistToFavorites(context, url)
}
