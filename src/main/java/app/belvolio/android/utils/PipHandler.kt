package app.belvolio.android.utils

//Manages entry and exit from Picture-in-Picture mode
data class PipHandler internal constructor(
    private val enterPip: () -> Boolean, // Returns true if the player can enter PiP mode
    private val exitPip: () -> Boolean, // Returns true if the player can exit PiP mode
) {
    //Enter Picture-in-Picture mode
    fun enterPictureInPictureMode() = enterPip()

    //Exit Picture-in-Picture mode
    fun exitPictureInPictureMode() = exitPip()
}
