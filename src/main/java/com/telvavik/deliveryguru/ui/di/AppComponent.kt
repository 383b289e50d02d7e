package com.telvavik.deliveryguru.ui.di

import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.LaunchServices
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.data.repositories.EventsRepository
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.utils.ResourceManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Application-wide objects for code that Hilt does not inject, reached through App.appComponent().
 * The repositories, Moshi, ResourceManager and CartManager are singletons; startupInteractor() and
 * launchServices() build a new instance on every call.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppComponent {
    fun menuRepository(): MenuRepository
    fun moshi(): Moshi
    fun eventsRepository(): EventsRepository
    fun resourceManager(): ResourceManager
    fun orderRepository(): OrderRepository
    fun regionRepository(): RegionRepository
    fun startupInteractor(): StartupInteractor
    fun authRepository(): AuthRepository
    fun cartManager(): CartManager
    fun launchServices(): LaunchServices
}
