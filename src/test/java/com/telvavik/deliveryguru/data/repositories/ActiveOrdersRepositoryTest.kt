package com.telvavik.deliveryguru.data.repositories

import android.app.Activity
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit.MINUTES
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric

class ActiveOrdersRepositoryTest : StubBackendTest() {

    private val clock = TestScheduler().also { time -> RxJavaPlugins.setComputationSchedulerHandler { time } }

    @After
    fun realClock() = RxJavaPlugins.setComputationSchedulerHandler(null)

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
        lists.awaitCount(2, {}, 500).assertValueCount(1)

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        clock.triggerActions()
        lists.awaitCount(2).assertValueCount(2)
        clock.advanceTimeBy(3, MINUTES)
        lists.awaitCount(3).assertValueCount(3)

        activity.pause().stop()
        clock.advanceTimeBy(3, MINUTES)
        lists.awaitCount(4, {}, 500).assertValueCount(3)
    }
}
