package dornenor.com.drivemobile.extensions

import android.os.Handler
import android.os.Looper

object CommonExtensions {
    fun callAfterDelay(func: () -> Unit, delay: Long): Unit {
        // Runs func on the main thread whatever the calling thread; delay is in milliseconds.
        Handler(Looper.getMainLooper()).postDelayed({ func() }, delay)
    }

    /**
     * Returns [param] when the receiver is true, otherwise null.
     */
    fun <T> Boolean.then(param: T): T? {
        return when (this) {
            true -> param
            false -> null
        }
    }

}
