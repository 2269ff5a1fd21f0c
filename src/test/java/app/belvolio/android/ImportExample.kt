/*
 * The README's example (not part of the test run): under Robolectric and with the stub server,
 * imports the link given as -Durl=… and prints the toasts and the imported playlists' rows.
 */
package app.belvolio.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImportExample {
    @Test
    fun run() {
        val url = System.getProperty("url") ?: "https://music.youtube.com/playlist?list=PLbelvolioMix01"
        println("Importing $url")
        importLink(url).forEach { println("toast: $it") }
        for (name in listOf("YouTube Imported", "Spotify Imported")) {
            playlistRows(name).forEach { println("$name: $it") }
        }
    }
}
