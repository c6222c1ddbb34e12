/*
 * Process-wide application context; initApplication must run before any read of appContext, or the
 * lateinit access throws.
 */
package dornenor.com.drivemobile.services.retrofitgenerics.network

import android.app.Application
import android.content.Context

@Volatile
lateinit var appContext: Context
    private set

fun initApplication(application: Application) { appContext = application }
