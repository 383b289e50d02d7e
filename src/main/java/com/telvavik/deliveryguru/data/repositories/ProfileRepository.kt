/*
 * Keeps the user profile in a BehaviorSubject that is filled from the server on load and on save,
 * so every subscriber sees the latest value. Readers either use the cached value or trigger a load
 * when nothing is cached yet.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.Profile
import com.telvavik.deliveryguru.data.api.models.SaveProfileRequest
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRepository @Inject constructor(private val api: ApiService) {

    // VARS
    private var profileSubject = BehaviorSubject.create<Profile>()

    // GETTERS
    fun profileObservable(): Observable<Profile> = if (profileSubject.hasValue())
        /**
         * The first subscriber before any load starts a fetch, and its doOnSuccess also pushes the
         * result into the subject.
         */
        profileSubject else
        profileSubject.startWith(loadProfile().toObservable())

    /**
     * Unlike profileObservable, this always starts a network load, even when a value is already
     * held.
     */
    fun profileFromServerObservable(): Observable<Profile> = profileSubject.startWith(loadProfile().toObservable())

    /**
     * Gives the first emitted profile, whether cached or freshly loaded.
     */
    fun profile(): Single<Profile> = profileObservable().take(1).singleOrError()

    /**
     * Never loads, so it emits nothing until some other call has filled the subject.
     */
    fun cachedProfileObservable(): Observable<Profile> = profileSubject

    // LOAD AND SAVE PROFILE
    private fun loadProfile(): Single<Profile> = ApiUtils.wrapApiCallSingle(api.getProfile()).doOnSuccess { profileSubject.onNext(it) }

    fun removeProfile() {
        // A new subject has no value, so the next profileObservable reloads, and subscribers of
        // the old subject stop getting updates.
        profileSubject = BehaviorSubject.create()
    }

    fun saveProfile(profile: Profile): Single<Profile> {
        val request = SaveProfileRequest(
            name = profile.name,
            email = profile.email,
            birthday = profile.birthday,
            gender = profile.gender
        )
        return ApiUtils.wrapApiCallSingle(api.saveProfile(request)).doOnSuccess { profileSubject.onNext(it) }
    }
}
