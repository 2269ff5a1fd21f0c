/*
 * Stops precaching, restarts or stops the player and reloads the database, with a Compose state
 * flag set while this runs.
 */
package app.belvolio.android.ui.screens.settings

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.belvolio.android.DatabaseDependency
import app.belvolio.android.service.PlayerService
import app.belvolio.android.service.PrecacheService

private fun reloadServices(
    context: Context,
    binder: PlayerService.Binder?,
    reloading: MutableState<Boolean>
) {
    reloading.value = true
    context.stopService(Intent(context, PrecacheService::class.java))
    // With a null binder this step is skipped, and the other steps still run.
    binder?.restartForegroundOrStop()
    DatabaseDependency.reload()
    // The flag is reset only if every earlier step returns without throwing.
    reloading.value = false
}
