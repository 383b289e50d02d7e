/*
 * Supplies app-wide singletons to Hilt: the two API clients from ApiServiceFactory, a configured
 * Moshi instance, the Room database, and its DAOs. Because the DAO providers take AppDatabase as a
 * parameter, Hilt builds the database first. Every DAO then comes from that one database instance.
 */
package com.telvavik.deliveryguru.ui.di

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.data.api.AuthApi
import com.telvavik.deliveryguru.data.api.models.CalculatorResponse
import com.telvavik.deliveryguru.data.api.models.GeoPoint
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.CartRecordDao
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter
import com.telvavik.deliveryguru.data.database.MenuItemDao
import com.telvavik.deliveryguru.data.jsonadapters.AppKotlinJsonAdapterFactory
import com.telvavik.deliveryguru.data.jsonadapters.BigDecimalJsonAdapter
import com.telvavik.deliveryguru.data.jsonadapters.EnumAdapterFactory
import com.telvavik.deliveryguru.data.jsonadapters.IsoLocalDateTimeJsonAdapter
import com.telvavik.deliveryguru.data.jsonadapters.LocalDateTimeJsonAdapter
import com.telvavik.deliveryguru.data.jsonadapters.MoshiAppAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun apiService(): ApiService = ApiServiceFactory.getInstance()

    @Provides
    @Singleton
    fun authApi(): AuthApi = ApiServiceFactory.getAuthService()

    /**
     * Moshi tries factories in the order they were added, so adapters added earlier override later
     * ones. Because of addLast, AppKotlinJsonAdapterFactory is consulted only for types that none
     * of the adapters above claim.
     */
    @Provides
    @Singleton
    fun moshi(): Moshi = Moshi.Builder()
            .add(MoshiAppAdapterFactory())
            .add(EnumAdapterFactory())
            .add(BigDecimalJsonAdapter)
            .add(CalculatorResponse.ServerContextJsonAdapter)
            .add(GeoPoint.JsonAdapter)
            .add(IsoLocalDateTimeJsonAdapter)
            .add(LocalDateTimeJsonAdapter)
            .addLast(AppKotlinJsonAdapterFactory())
            .build()

    @Provides
    @Singleton
    fun appDatabase(@ApplicationContext context: Context, converters: DatabaseTypesConverter) = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "data.db"
    ).addTypeConverter(converters).build()

    @Provides
    @Singleton
    fun cartRecordDao(db: AppDatabase): CartRecordDao = db.cartRecordDao()

    @Provides
    @Singleton
    fun menuItemDao(db: AppDatabase): MenuItemDao = db.menuItemDao()
}
