/*
 * Drives ActiveOrdersRepository's polling on a virtual clock. Timers on the computation scheduler
 * are routed to a TestScheduler, so advancing it by minutes fires polls without waiting. A
 * Robolectric activity that is set up stands for the app being resumed, and pausing and stopping
 * it stands for the app leaving the foreground. @After restores the real schedulers so later tests
 * are not affected.
 */
package com.telvavik.deliveryguru.data.repositories

import android.app.Activity
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit.MINUTES
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class ActiveOrdersRepositoryTest : StubBackendTest() {

    /**
     * The handler is installed when the test instance is created, before the repository builds any
     * timer, and it returns the same TestScheduler every time.
     */
    private val clock = TestScheduler().also { time -> RxJavaPlugins.setComputationSchedulerHandler { time } }

    @After
    fun realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null)
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    @Test
    fun activeOrdersArePolledOnlyWhileTheAppIsResumed() {
        pickUpOnTheChooser()
        signIn()
        val repository = ActiveOrdersRepository(
            api, App.instance().appLifecycle, AppSchedulers(), component.authRepository(), component.regionRepository()
        )
        repository.init()
        // Every answer of the server is published, so each value after the first is one poll.
        val lists = repository.activeOrdersObservable().test()
        clock.advanceTimeBy(3, MINUTES)
        // Waits up to 500 ms for a second value that must not come, because before any activity
        // resumes, three minutes bring no poll.
        lists.awaitCount(2, {}, 500).assertValueCount(1)

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // Runs the tasks due at the current virtual time, which includes the poll started on
        // resume.
        clock.triggerActions()
        lists.awaitCount(2).assertValueCount(2)
        clock.advanceTimeBy(3, MINUTES)
        // Three more minutes while resumed bring exactly one more poll.
        lists.awaitCount(3).assertValueCount(3)

        activity.pause().stop()
        clock.advanceTimeBy(3, MINUTES)
        // After pause and stop, three minutes pass with no new value.
        lists.awaitCount(4, {}, 500).assertValueCount(3)
    }

    @Test
    fun aFailedPollIsSkippedAndTheNextOneStillRuns() {
        pickUpOnTheChooser()
        signIn()
        // The second request times out; requests run at once on the clock's thread.
        var requests = 0
        val flaky = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
            if (method.name == "getActiveOrders" && ++requests == 2) Single.error<Any>(IOException("timeout"))
            else method.invoke(api, *args.orEmpty())
        } as ApiService
        // Trampoline runs io work on the calling thread, so each request finishes inside
        // advanceTimeBy and the counts can be asserted without waiting.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val repository = ActiveOrdersRepository(
            flaky, App.instance().appLifecycle, AppSchedulers(), component.authRepository(), component.regionRepository()
        )
        repository.init()
        val lists = repository.activeOrdersObservable().test()
        Robolectric.buildActivity(Activity::class.java).setup()
        clock.triggerActions()
        // Request 1 ran on resume, and this advance makes request 2, which fails, so the count
        // stays at 2.
        clock.advanceTimeBy(3, MINUTES)
        lists.assertValueCount(2)
        clock.advanceTimeBy(3, MINUTES)
        // Request 3 still runs after the failure and adds the third value, which makes three
        // requests in all.
        lists.assertValueCount(3)
        assertEquals(3, requests)
    }
}
