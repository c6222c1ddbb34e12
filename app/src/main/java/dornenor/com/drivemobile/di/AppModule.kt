/*
 * Declares the Koin network module, which provides a Retrofit client with full body logging,
 * 100-second timeouts and lenient Gson, one WebServices instance generated from it, and three view
 * models that each take three injected dependencies. Koin builds each of these only when it is
 * first requested.
 */
package dornenor.com.drivemobile.di

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import dornenor.com.drivemobile.services.WebServices
import dornenor.com.drivemobile.ui.controlForm.ControlFormViewModel
import dornenor.com.drivemobile.ui.jobList.ui.jobList.JobListViewModel
import dornenor.com.drivemobile.ui.login.LoginViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    // A factory builds a new Retrofit and OkHttpClient on every get, but the single below asks
    // only once, so just the first instance backs WebServices.
    factory { provideRetrofit() }
    single { get<Retrofit>().provideNetworkApi() }

    viewModel {
        LoginViewModel(get(), get(),get())
    }
    viewModel { JobListViewModel(get(), get(), get()) }
    viewModel { ControlFormViewModel(get(), get(), get()) }
}

private fun provideRetrofit(): Retrofit {
    val interceptor = HttpLoggingInterceptor()
    // BODY logs the headers and the full request and response bodies of every call.
    interceptor.level = HttpLoggingInterceptor.Level.BODY
    val client = OkHttpClient.Builder()
        .connectTimeout(100, TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .readTimeout(100, TimeUnit.SECONDS)
        .build()

    // Retrofit requires the base URL to end with "/"; relative endpoint paths resolve against it.
    // The JVM system property api.url points it at another server, such as the stub in stubs/.
    return Retrofit.Builder()
        .baseUrl(System.getProperty("api.url", "https://api.travel.example/api/api/"))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .client(client)
        .build()
}

/**
 * Retrofit generates the WebServices implementation from the interface's annotated methods.
 */
private fun Retrofit.provideNetworkApi(): WebServices {
    return this.create(WebServices::class.java)
}
