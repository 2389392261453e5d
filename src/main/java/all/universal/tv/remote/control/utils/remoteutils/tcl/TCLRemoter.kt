/*
 * Holds the open TCL socket and its connection controller in public mutable fields. A single
 * shared instance slot lives in the companion, and close() shuts the socket down.
 */
package all.universal.tv.remote.control.utils.remoteutils.tcl

import all.universal.tv.remote.control.utils.remoteutils.tcl.function.TCLConnectControl
import java.io.IOException
import java.net.Socket

class TCLRemoter {

    var socket: Socket? = null
    var tclConnectControl: TCLConnectControl? = null

    fun getConnectControl(): TCLConnectControl? {
        return tclConnectControl
    }

    // Returns null when no socket is open
    fun close(): Unit? {
        return socket?.let {
            try {
                it.close()
            } catch (e: IOException) {
                // The checked IOException is rethrown as an unchecked RuntimeException, so callers
                // must catch it themselves or it propagates.
                throw RuntimeException(e)
            }
        }
    }

    companion object {
        /**
         * Nothing here creates the instance, so it stays null until other code assigns it.
         */
        var instance: TCLRemoter? = null
    }

}
