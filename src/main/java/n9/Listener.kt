package n9

// socket.io's event listener under the name the callers use.
typealias a_2 = io.socket.emitter.Emitter.Listener
