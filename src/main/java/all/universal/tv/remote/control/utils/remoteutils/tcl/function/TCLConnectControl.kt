/*
 * Ties a discovered ConnectableDevice to a socket held by reference.
 */
package all.universal.tv.remote.control.utils.remoteutils.tcl.function

import com.connectsdk.device.ConnectableDevice
import java.net.Socket
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CoroutineScope

class TCLConnectControl(
    val device: ConnectableDevice, var socket: KMutableProperty0<Socket>
) {

    private fun handlePing(scope: CoroutineScope, data: String, callBack: (Result<Unit>) -> Unit) {
    }


}
