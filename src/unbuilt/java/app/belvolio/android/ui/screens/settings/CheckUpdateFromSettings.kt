/*
 * Suspends until UpdateManager.checkAndInstallUpdate has run with the supplied context.
 */
package app.belvolio.android.ui.screens.settings

import android.content.Context
import app.belvolio.android.utils.UpdateManager

private suspend fun checkUpdateFromSettings(context: Context) {
    UpdateManager.checkAndInstallUpdate(context)
}
