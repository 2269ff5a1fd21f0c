/*
 * Holds composable lambdas that render the screens reachable from home. Each lambda forwards its
 * argument unchanged to one screen composable: a BuiltInPlaylist, a local playlist id or a Mood.
 * The album and mood overview screens take no argument. Setters are private, so the object always
 * supplies the instances defined here.
 */
package app.belvolio.android.ui.screens.home

import androidx.compose.runtime.Composable

import app.belvolio.android.models.Mood
import app.belvolio.android.ui.screens.builtinplaylist.BuiltInPlaylistScreen
import app.belvolio.android.ui.screens.localplaylist.LocalPlaylistScreen
import app.belvolio.android.ui.screens.mood.MoodScreen
import app.belvolio.android.ui.screens.mood.MoreAlbumsScreen
import app.belvolio.android.ui.screens.mood.MoreMoodsScreen
import app.belvolio.core.data.enums.BuiltInPlaylist

object ComposableSingletonsHomeScreen {
    internal var `builtInPlaylistScreen`: @Composable (BuiltInPlaylist) -> Unit = {
        builtInPlaylist: BuiltInPlaylist,
        ->
        BuiltInPlaylistScreen(
            builtInPlaylist = builtInPlaylist,
        )
    }
        private set

    internal var `moreAlbumsScreen`: @Composable () -> Unit = {
        MoreAlbumsScreen()
    }
        private set

    internal var `moreMoodsScreen`: @Composable () -> Unit = {
        MoreMoodsScreen()
    }
        private set

    /**
     * The Long is passed straight through as playlistId without any check.
     */
    internal var `localPlaylistScreen`: @Composable (Long) -> Unit = {
        playlistId: Long,
            ->
        LocalPlaylistScreen(
            playlistId = playlistId,
        )
    }
        private set

    internal var `moodScreen`: @Composable (Mood) -> Unit = {
        mood: Mood,
        ->
        MoodScreen(
            mood = mood,
        )
    }
        private set
}
