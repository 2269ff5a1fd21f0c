/*
 * Supplies a handler that ignores both the session and playlist preview.
 */
package app.belvolio.android.ui.screens.home

import app.belvolio.providers.piped.models.PlaylistPreview
import app.belvolio.providers.piped.models.Session

val HomePlaylistPreviewHandler: (Session, PlaylistPreview) -> Unit = { _, _ -> }
