/*
 * Builds a full-window translucent overlay with a centered indeterminate spinner and attaches it
 * to the hosting Activity's root view once, when the object is constructed. After that, show and
 * hide only toggle the overlay's visibility and the window's touch-blocking flag, so one instance
 * can serve every loading cycle. If the context is not an Activity, the overlay is still built but
 * never attached, and the window flags are never touched.
 */
package dornenor.com.drivemobile.tools

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import dornenor.com.drivemobile.R
import dornenor.com.drivemobile.extensions.ContextExtensions.dpToPx

class CustomProgressBar(val mContext:Context) {

    private val root:RelativeLayout
    private val mProgressBar: ProgressBar

    init {
        // The root is reached through the content view; it is null when mContext is not an
        // Activity, and then the later addView is skipped.
        val view = (mContext as? Activity)?.findViewById<View>(android.R.id.content)
            ?.rootView as? ViewGroup

        mProgressBar = ProgressBar(mContext, null, 0)
        mProgressBar.isIndeterminate = true

        val spinnerParams = LinearLayout.LayoutParams(
            mContext.dpToPx(60),
            mContext.dpToPx(60)
        )
        // This drawable replaces the default indeterminate animation, and the spinner it draws is
        // sized at 60dp by 60dp by spinnerParams.
        mProgressBar.indeterminateDrawable = ContextCompat.getDrawable(mContext,R.drawable.progress_drawable)

        val box = RelativeLayout(mContext)
        box.gravity = Gravity.CENTER
        box.addView(mProgressBar, spinnerParams)

        val boxParams = RelativeLayout.LayoutParams(
            mContext.dpToPx(180),
            mContext.dpToPx(70)
        )

        val overlayParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        root = RelativeLayout(mContext)
        root.gravity = Gravity.CENTER
        root.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white_alpha))
        // The inner box is 180dp by 70dp and is centered by root's gravity, while overlayParams
        // makes root itself fill the parent.
        root.addView(box, boxParams)

        view?.addView(root, overlayParams)

        // The overlay starts hidden with touches allowed, so building it never shows the spinner
        // or blocks input by itself.
        hide()
    }

    fun show() {
        root.visibility = View.VISIBLE
        // Blocks touch input on the window while the overlay is visible
        (mContext as? Activity)?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun hide() {
        // INVISIBLE keeps the overlay in the layout, and clearing the flag lets the window take
        // touch input again.
        root.visibility = View.INVISIBLE
        (mContext as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

}
