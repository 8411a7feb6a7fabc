/*
 * Builds the app's Koin modules from their declarations and creates the Retrofit LinkService over
 * a given OkHttpClient, using Gson for bodies.
 */
package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.data.network.services.LinkService
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object AppModules3 {

    val sharedModule = module(moduleDeclaration = AppModule)

    val viewModelModule = module(moduleDeclaration = ViewModelBindingsModule)

    fun createLinkService(config: LinkSession, httpClient: OkHttpClient): LinkService {
        // apiHost gets a trailing slash if it is missing, since Retrofit's baseUrl rejects a path
        // without one.
        return Retrofit.Builder()
            .baseUrl(config.apiHost.let { if (it.endsWith("/")) it else "$it/" })
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .create(LinkService::class.java)
    }
}
