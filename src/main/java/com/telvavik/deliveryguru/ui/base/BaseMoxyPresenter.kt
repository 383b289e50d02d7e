package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter base for Rx work tied to the view: subscriptions registered with unsubscribeOnDetach
 * are disposed when a view detaches, and the attachment tasks that were still registered at that
 * moment (a load in flight) are run again on the next attach.
 *
 * A task is registered under an id (DEFAULT unless given) and removed when its work ends; setting a
 * task under an id that is already set replaces it.
 */
abstract class BaseMoxyPresenter<V : MvpView> : MvpPresenter<V>() {

    private val detachDisposables = CompositeDisposable()

    private val attachmentTasks = LinkedHashMap<Int, () -> Unit>()

    /**
     * Tasks interrupted by the last detach. A load started before the first attach was never
     * interrupted, so attaching does not start it a second time.
     */
    private val interruptedTasks = LinkedHashMap<Int, () -> Unit>()

    override fun attachView(view: V) {
        super.attachView(view)
        if (interruptedTasks.isEmpty()) return
        val tasks = interruptedTasks.values.toList()
        interruptedTasks.clear()
        // Each task registers itself again as it starts.
        tasks.forEach { it.invoke() }
    }

    override fun detachView(view: V) {
        super.detachView(view)
        detachDisposables.clear()
        interruptedTasks.putAll(attachmentTasks)
        attachmentTasks.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        detachDisposables.dispose()
        attachmentTasks.clear()
        interruptedTasks.clear()
    }

    protected fun setAttachmentTask(taskId: Int = DEFAULT_TASK, task: () -> Unit) {
        attachmentTasks[taskId] = task
    }

    protected fun removeAttachmentTask(taskId: Int = DEFAULT_TASK) {
        attachmentTasks.remove(taskId)
    }

    protected fun unsubscribeOnDetach(disposable: Disposable) {
        detachDisposables.add(disposable)
    }

    /**
     * Same as unsubscribeOnDetach(disposable), returning the disposable so it can also be kept in a
     * field.
     */
    @JvmName("unsubscribeOnDetachAndReturn")
    protected fun Disposable.unsubscribeOnDetach(): Disposable {
        detachDisposables.add(this)
        return this
    }

    companion object {
        /**
         * The id used when none is given. Subclasses number their own tasks from 1.
         */
        const val DEFAULT_TASK = 0
    }
}
