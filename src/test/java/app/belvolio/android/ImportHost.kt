/*
 * What the host does around a playlist import, for the tests and the README's example: the stub
 * server (stubs/) with the app's server settings pointed at it, a main looper driven while the
 * import runs, and the rows that the import leaves.
 */
package app.belvolio.android

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.belvolio.android.ui.screens.home.importPlaylistToFavorites
import app.belvolio.stubs.StubServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

val stubServer: StubServer by lazy {
    StubServer(File("stubs/catalog.json")).also {
        System.setProperty("belvolio.innertube.url", it.url)
        System.setProperty("belvolio.spotify.url", it.url)
    }
}

/** Imports the link as the home screen does; the toasts go to the main looper, run here until the import ends. */
fun importLink(url: String): List<String> {
    stubServer
    val application = ApplicationProvider.getApplicationContext<Application>()
    val shown = shadowOf(application).shownToasts.size
    val import = CoroutineScope(Dispatchers.IO).async { importPlaylistToFavorites(application, url) }
    while (!import.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    import.getCompletionExceptionOrNull()?.let { throw it }
    return shadowOf(application).shownToasts.drop(shown)
        .map { ReflectionHelpers.getField<CharSequence>(Shadow.extract(it), "text").toString() }
}

/** The songs of the named playlist in their order: id | title | artists | duration | explicit. */
fun playlistRows(name: String): List<String> = Database.instance.readableDatabase.rawQuery(
    "SELECT Song.id, title, artistsText, durationText, explicit FROM SongPlaylistMap " +
        "JOIN Song ON Song.id = songId JOIN Playlist ON Playlist.id = playlistId WHERE name = ? ORDER BY position",
    arrayOf(name)
).use { cursor ->
    List(cursor.count) { row ->
        cursor.moveToPosition(row)
        (0 until cursor.columnCount).joinToString(" | ") { cursor.getString(it) ?: "" }
    }
}
