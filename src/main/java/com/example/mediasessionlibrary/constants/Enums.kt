package com.example.mediasessionlibrary.constants

/**
 * Names shared by the media session service and its controllers.
 */
class Enums {
    companion object {
        /** The custom session commands of the notification's skip buttons, by their action. */
        enum class NotificationPlayerCustomCommandButton(val action: String) {
            REWIND("REWIND"),
            FORWARD("FORWARD")
        }
    }
}
