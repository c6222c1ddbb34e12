/*
 * Runs the block only when BuildConfig.DEBUG is true; otherwise it returns Unit.
 */
package dornenor.com.drivemobile.services.retrofitgenerics.network

import dornenor.com.drivemobile.BuildConfig

inline fun ifDebugging(block: () -> Unit) = if (BuildConfig.DEBUG) block() else Unit
