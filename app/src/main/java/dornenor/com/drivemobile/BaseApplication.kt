/*
 * Starts the app by calling initApplication with this Application and then starting Koin with
 * Android logging, this context and the network and Room modules.
 */
package dornenor.com.drivemobile

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import dornenor.com.drivemobile.di.networkModule
import dornenor.com.drivemobile.di.roomModule
import dornenor.com.drivemobile.services.retrofitgenerics.network.initApplication

class BaseApplication :Application(){

    override fun onCreate() {
        super.onCreate()
        // Runs before startKoin, so it cannot use any Koin-injected object.
        initApplication(this)
        startKoin {
            androidLogger()
            androidContext(this@BaseApplication)
            modules(
                networkModule,
                roomModule
            )
        }
    }
}
