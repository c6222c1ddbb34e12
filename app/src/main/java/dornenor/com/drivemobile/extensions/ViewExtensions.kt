/*
 * Extension helpers that show or hide a view by setting its visibility to VISIBLE or GONE.
 */
package dornenor.com.drivemobile.extensions

import android.view.View

object ViewExtensions {
    fun View.gone() {
        visibility = View.GONE
    }

    fun View.visible() {
        visibility = View.VISIBLE
    }

    fun View.visibleOrGone(isVisible: Boolean) = if (isVisible) visible() else gone()
}
