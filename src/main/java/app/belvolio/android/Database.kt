/*
 * The app's SQLite database: songs, playlists, the songs of each playlist and past search
 * queries. Its companion holds the calls; MainApplication opens it for the running process.
 */
package app.belvolio.android

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.belvolio.android.models.Playlist
import app.belvolio.android.models.Song
import app.belvolio.android.models.SongPlaylistMap

/**
 * The private constructor leaves open as the only way to make one; the file is data.db at schema
 * version 1.
 */
class Database private constructor(context: Context) :
    SQLiteOpenHelper(context, "data.db", null, 1) {

    /**
     * SQLiteOpenHelper runs this only when data.db does not exist yet, on the first request for a
     * database handle, so edited statements reach only newly created files.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Song ids are text; the two flags are stored as INTEGER NOT NULL, while likedAt and
        // loudnessBoost may be null.
        db.execSQL(
            "CREATE TABLE Song (id TEXT PRIMARY KEY NOT NULL, title TEXT NOT NULL, artistsText TEXT, " +
                "durationText TEXT, thumbnailUrl TEXT, likedAt INTEGER, totalPlayTimeMs INTEGER NOT NULL, " +
                "loudnessBoost REAL, blacklisted INTEGER NOT NULL, explicit INTEGER NOT NULL)"
        )
        db.execSQL("CREATE TABLE Playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)")
        // The composite key lets a song sit at most once in each playlist; position gives its
        // order there.
        db.execSQL(
            "CREATE TABLE SongPlaylistMap (songId TEXT NOT NULL REFERENCES Song (id) ON DELETE CASCADE, " +
                "playlistId INTEGER NOT NULL REFERENCES Playlist (id) ON DELETE CASCADE, " +
                "position INTEGER NOT NULL, PRIMARY KEY (songId, playlistId))"
        )
        // UNIQUE keeps one row per query text.
        db.execSQL("CREATE TABLE SearchQuery (id INTEGER PRIMARY KEY AUTOINCREMENT, query TEXT NOT NULL UNIQUE)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        // Replaced each time an Application starts, so the calls follow the current one.
        @Volatile
        internal lateinit var instance: Database
            /**
             * Only open assigns it; the calls below throw if open has not run yet, since the
             * property is lateinit.
             */
            private set

        internal fun open(context: Context) {
            // The previous helper is closed first, so its connection is not left open when a new
            // Application replaces it.
            if (::instance.isInitialized) instance.close()
            instance = Database(context)
        }

        /**
         * A getter, so each call uses whatever instance is current; reads go through the writable
         * handle too.
         */
        private val db get() = instance.writableDatabase

        fun playlistByName(name: String): Playlist? =
            db.rawQuery("SELECT id, name FROM Playlist WHERE name = ? LIMIT 1", arrayOf(name)).use {
                // Null when no playlist has that name.
                if (it.moveToFirst()) Playlist(it.getLong(0), it.getString(1)) else null
            }

        /**
         * The id field is not written, so AUTOINCREMENT picks the new row id that is returned; an
         * error throws instead of giving -1.
         */
        fun insert(playlist: Playlist): Long =
            db.insertOrThrow("Playlist", null, ContentValues().apply { put("name", playlist.name) })

        // A song, or a song's place in a playlist, that is already there is kept: a repeated import adds nothing.
        fun insert(song: Song) {
            val values = ContentValues().apply {
                put("id", song.id)
                put("title", song.title)
                put("artistsText", song.artistsText)
                put("durationText", song.durationText)
                put("thumbnailUrl", song.thumbnailUrl)
                put("likedAt", song.likedAt)
                put("totalPlayTimeMs", song.totalPlayTimeMs)
                put("loudnessBoost", song.loudnessBoost)
                put("blacklisted", song.blacklisted)
                put("explicit", song.explicit)
            }
            // On a duplicate id the stored row, its likedAt and totalPlayTimeMs included, stays as
            // it was, and the -1 result is dropped.
            db.insertWithOnConflict("Song", null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }

        fun insert(songPlaylistMap: SongPlaylistMap) {
            val values = ContentValues().apply {
                put("songId", songPlaylistMap.songId)
                put("playlistId", songPlaylistMap.playlistId)
                put("position", songPlaylistMap.position)
            }
            // A repeated song keeps its first position in that playlist.
            db.insertWithOnConflict("SongPlaylistMap", null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }

        // The position after the playlist's last song, 0 for an empty playlist.
        fun nextPosition(playlistId: Long): Int = DatabaseUtils.longForQuery(
            db, "SELECT COALESCE(MAX(position) + 1, 0) FROM SongPlaylistMap WHERE playlistId = ?", arrayOf(playlistId.toString())
        ).toInt()

        fun clearQueries() {
            // No where clause, so every stored query is removed.
            db.delete("SearchQuery", null, null)
        }
    }
}
