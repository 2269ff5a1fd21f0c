/*
 * Runs the youtube-dl upgrade on the IO dispatcher, then shows the outcome as a toast on the main
 * thread.
 */
package app.belvolio.android.ui.screens.settings

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun upgradeYoutubeDlAndReport(context: Context) {
    val success = try {
        withContext(Dispatchers.IO) { youtubeDlUpgradeSucceeded() }
    } catch (t: Throwable) {
        t.printStackTrace()
        null
    }

    withContext(Dispatchers.Main) {
        showYtDlpResult(context, success)
    }
}
