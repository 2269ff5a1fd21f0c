/*
 * Shows a toast for the outcome of a yt-dlp upgrade.
 */
package app.belvolio.android.ui.screens.settings

import android.content.Context
import app.belvolio.android.R
import app.belvolio.android.utils.toast

internal fun showYtDlpResult(context: Context, success: Boolean?) {
    context.toast(
        if (success == true) {
            R.string.yt_dlp_success
        } else {
            R.string.yt_dlp_fail
        }
    )
}
