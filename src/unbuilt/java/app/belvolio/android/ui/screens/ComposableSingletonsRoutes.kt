/*
 * Holds each screen's entry point as a stored composable function value. Callers can pass a ready
 * lambda that takes a browse ID, or no argument, instead of building a new one at each call site.
 */
package app.belvolio.android.ui.screens

import androidx.compose.runtime.Composable
import app.belvolio.android.ui.screens.album.AlbumScreen
import app.belvolio.android.ui.screens.artist.ArtistScreen
import app.belvolio.android.ui.screens.playlist.PlaylistScreen
import app.belvolio.android.ui.screens.settings.LogsScreen
import app.belvolio.android.ui.screens.settings.SettingsScreen

internal object ComposableSingletonsRoutes {
    val albumScreenLambda: @Composable (String) -> Unit = @Composable { browseId: String -> AlbumScreen(browseId) }

    val artistScreenLambda: @Composable (String) -> Unit = @Composable { browseId: String -> ArtistScreen(browseId) }

    val logsScreenLambda: @Composable () -> Unit = @Composable { LogsScreen() }

    /**
     * The lambda takes maxDepth before shouldDedup, and swaps the two when forwarding them to
     * PlaylistScreen.
     */
    val playlistScreenLambda: @Composable (String, String?, Int?, Boolean) -> Unit = @Composable { browseId: String, params: String?, maxDepth: Int?, shouldDedup: Boolean -> PlaylistScreen(browseId, params, shouldDedup, maxDepth) }

    val settingsScreenLambda: @Composable () -> Unit = @Composable { SettingsScreen() }
}
