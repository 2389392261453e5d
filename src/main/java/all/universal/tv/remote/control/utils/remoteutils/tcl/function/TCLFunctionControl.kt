/*
 * Wraps a mutable Socket property reference for TCL function calls.
 */
package all.universal.tv.remote.control.utils.remoteutils.tcl.function

import java.net.Socket
import kotlin.reflect.KMutableProperty0

class TCLFunctionControl(
    val socket: KMutableProperty0<Socket>
)
