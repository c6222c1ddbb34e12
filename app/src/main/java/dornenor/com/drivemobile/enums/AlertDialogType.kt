/*
 * Three dialog variants. Each holds the style, icon and colour resources that showAlert applies to
 * the dialog theme, icon, title, close button and OK button background.
 */
package dornenor.com.drivemobile.enums

import dornenor.com.drivemobile.R

enum class AlertDialogType(val styleResource: Int, val iconResource: Int, val textColor: Int) {
    Success(R.style.alertDialogSuccess, R.drawable.ic_alert_success, R.color.alert_success_color),
    Warning(R.style.alertDialogWarning, R.drawable.ic_alert_warning, R.color.alert_warning_color),
    Error(R.style.alertDialogError, R.drawable.ic_alert_error, R.color.alert_error_color)

}
