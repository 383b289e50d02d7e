package com.telvavik.deliveryguru

import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.ApiServiceFactory
import com.telvavik.deliveryguru.utils.Prefs
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/**
 * Runs the app under Robolectric against the stub backend, started on its default port for each
 * test, signed out and with no region chosen.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StubBackendTest {

    protected lateinit var stub: StubServer
    protected val component get() = App.instance().appComponent()
    protected val api get() = ApiServiceFactory.getInstance()

    @Before
    fun startStub() {
        stub = StubServer.start()
        component.authRepository().logout()
        Prefs.remove(Prefs.REGION_ID)
    }

    @After
    fun stopStub() {
        runCatching { stub.stop() }
    }

    protected fun signIn(phone: String = "+79990001122") {
        val auth = component.authRepository()
        val id = auth.requestAuth(phone).blockingGet().id
        auth.confirmPhone(id, phone, "Anna", stub.lastSmsCode(phone)!!).blockingGet()
    }

    protected fun Completable.apiError() = blockingGet() as ApiException

    protected fun Single<*>.apiError() = ignoreElement().apiError()
}
