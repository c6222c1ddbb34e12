/*
 * Android helper extensions for dp-to-pixel conversion, Gson serialisation of lists, intent
 * extras, activity launching with a bundle-building lambda, and a custom alert dialog. showAlert
 * inflates a view binding and styles it from an AlertDialogType. It wires the dialog's three
 * controls so that each one dismisses the dialog before running its optional callback, then shows
 * the dialog.
 */
package dornenor.com.drivemobile.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import dornenor.com.drivemobile.R
import dornenor.com.drivemobile.databinding.CustomAlertDialogLayoutBinding
import dornenor.com.drivemobile.enums.AlertDialogType

object ContextExtensions {

    /**
     * Scales by the display density, then truncates toward zero. At density 2.0, 5 dp gives 10 px;
     * at 1.5, 3 dp gives 4 px (4.5 truncated).
     */
    fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics).toInt()

    /**
     * Gson writes a null receiver as the text null and an empty list as [].
     */
    fun <E> List<E>?.toJsonString(): String {
        return Gson().toJson(this)
    }

    /**
     * Returns the same intent, so several puts can be chained.
     */
    fun Intent.put(name: String, value: String?): Intent = this.apply { putExtra(name, value) }

    fun <T> Context.openActivity(
            clazz: Class<T>,
            extras: Bundle.() -> Unit = {}
    ) {
        val intent = Intent(this, clazz)
        val bundle = Bundle()
        // The extras lambda fills a fresh Bundle, which is then copied into the intent. With the
        // default lambda, the intent gets an empty bundle.
        extras(bundle)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun Activity.showAlert(
            type: AlertDialogType? = AlertDialogType.Warning,
            title: String = "",
            message: String = "",
            isShowButton: Boolean = false,
            justOneButtonActive: Boolean = false,
            okClick: (() -> Unit)? = null,
            okBtnText: String = this.getString(R.string.ok),
            closeClick: (() -> Unit)? = null
    ) {

        val dialog: AlertDialog = AlertDialog.Builder(this, type?.styleResource ?: -1).create()
        val binding = CustomAlertDialogLayoutBinding.inflate(LayoutInflater.from(this))
        binding.apply {
            tvTitle.setTextColor(ContextCompat.getColor(this@showAlert, type?.textColor ?: -1))
            btnClose.setTextColor(ContextCompat.getColor(this@showAlert, type?.textColor ?: -1))
            btnOk.setBackgroundColor(ContextCompat.getColor(this@showAlert, type?.textColor ?: -1))
            this.tvTitle.text = title
            this.tvMessage.text = message
            ivIcon.setImageResource(type?.iconResource ?: -1)
            // Hides the whole button row, so btnClose's own visibility below matters only when the
            // row is shown. With the row gone, ivClose is the only control left on the dialog.
            llBtnContainer.visibility = when (isShowButton) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            // justOneButtonActive removes btnClose and leaves btnOk alone in the row.
            btnClose.visibility = when (justOneButtonActive) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            btnOk.text = okBtnText

            // ivClose and btnClose behave the same way: they dismiss the dialog, then run
            // closeClick if one was given.
            ivClose.setOnClickListener {
                dialog.dismiss()
                closeClick?.let {
                    closeClick()
                }

            }
            btnClose.setOnClickListener {

                dialog.dismiss()
                closeClick?.let {
                    closeClick()
                }
            }
            btnOk.setOnClickListener {

                // Only okClick runs here; closeClick is never called from the OK button.
                dialog.dismiss()
                okClick?.let { it() }
            }
            dialog.setView(root)
            // Touches outside the dialog do not dismiss it, so it closes through its own controls.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }


}
