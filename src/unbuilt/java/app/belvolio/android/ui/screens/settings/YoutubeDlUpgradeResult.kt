/*
 * Runs the youtube-dl upgrade through Dependencies and returns its Boolean result unchanged.
 */
package app.belvolio.android.ui.screens.settings

import app.belvolio.android.Dependencies

internal fun youtubeDlUpgradeSucceeded(): Boolean {
    return Dependencies.upgradeYoutubeDl()
}
