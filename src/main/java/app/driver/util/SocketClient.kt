package app.driver.util

import io.socket.client.IO
import io.socket.client.Socket

/**
 * Builds the app's socket.io client with the given options. The server address is the setting
 * "socket.url" (a system property), by default the REST host.
 */
object SocketClient {
    @JvmStatic
    fun create(options: IO.Options): Socket = IO.socket(System.getProperty("socket.url", "https://api.example"), options)
}
