/*
 * Koin module that registers, as singletons, the app's database, its variableDao, and a
 * DbRepository whose constructor argument Koin resolves from this graph.
 */
package dornenor.com.drivemobile.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import dornenor.com.drivemobile.room.AppDatabase
import dornenor.com.drivemobile.room.DbRepository

val roomModule = module {

    single {
        AppDatabase.getInstance(androidApplication())
    }
    single {
        get<AppDatabase>().variableDao
    }
    single {
        DbRepository(get())
    }
}
