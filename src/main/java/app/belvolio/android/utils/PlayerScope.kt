package app.belvolio.android.utils

import androidx.media3.common.Player

//Provides a value for the Player instance

@JvmInline
value class PlayerScope(val player: Player)
