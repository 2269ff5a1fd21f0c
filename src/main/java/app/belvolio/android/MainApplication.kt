/*
 * The app's Application class, named in the manifest: opening it opens the app's database.
 */
package app.belvolio.android

import android.app.Application

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Database.open(this)
    }
}
