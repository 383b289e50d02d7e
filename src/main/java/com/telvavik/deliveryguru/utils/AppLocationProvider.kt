/*
 * Produces a device location as an RxJava stream. getSingleLocation first checks the location
 * permission. With Google Play services present, it then verifies the location settings and reads
 * the fused provider; otherwise it asks the platform LocationManager for one GPS fix. Failures
 * arrive as stream errors: a missing permission, unmet settings (carrying the resolvable exception
 * when the user can fix them), or no fix within the timeout. The settings check and the
 * last-location lookup block on Tasks.await, which throws on the main thread, so the stream must
 * be subscribed elsewhere.
 */
package com.telvavik.deliveryguru.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Tasks
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.exceptions.LocationSettingsException
import com.telvavik.deliveryguru.exceptions.LocationTimeoutException
import com.telvavik.deliveryguru.exceptions.NoPermissionException
import com.telvavik.deliveryguru.ui.widget.hasGooglePlayServices
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@Suppress("BlockingMethodInNonBlockingContext")
class AppLocationProvider @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appSchedulers: AppSchedulers
) {

    companion object {
        /**
         * One minute, in milliseconds, that getSingleLocation waits for a fix before failing with
         * LocationTimeoutException.
         */
        private const val LOCATION_UPDATE_TIMEOUT = 60000L
    }

    /**
     * The permission is checked when this method is called, not on subscription; the Play services
     * branch and the settings check run only when that Single emits.
     */
    private fun getLocation(): Observable<Location> {
        return checkLocationPermission()
            .flatMapObservable {
                if (appContext.hasGooglePlayServices()) {
                    checkLocationSettings().flatMapObservable {
                        getGoogleLocationStream()
                    }
                } else {
                    getGpsLocationStream()
                }
            }
    }

    /**
     * take(1) completes after the first location and disposes upstream, which removes the fused
     * listener; if nothing arrives within 60 000 ms on the computation scheduler, the fallback
     * error observable takes over.
     */
    fun getSingleLocation(): Observable<Location> =
        getLocation()
            .take(1)
            .timeout(
                LOCATION_UPDATE_TIMEOUT,
                TimeUnit.MILLISECONDS,
                appSchedulers.computation(),
                Observable.error(LocationTimeoutException())
            )

    private fun checkLocationPermission(): Single<Empty> {
        return if (Utils.hasLocationPermission()) {
            Single.just(Empty)
        } else {
            Single.error(NoPermissionException())
        }
    }


    /**
     * Blocks until the settings client answers for the same request used for updates.
     * RESOLUTION_REQUIRED yields a LocationSettingsException holding the ResolvableApiException;
     * any other API status yields one holding null; a cause that is not an ApiException is
     * rethrown, and flatMapObservable turns that into an error.
     */
    private fun checkLocationSettings(): Single<Empty> {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(getLocationRequest())
        val settingsClient = LocationServices.getSettingsClient(App.instance())
        val task = settingsClient.checkLocationSettings(builder.build())
        return try {
            Tasks.await(task)
            Single.just(Empty)
        } catch (executionException: ExecutionException) {
            // Tasks.await wraps the task failure; the ApiException is its cause
            val e = executionException.cause as? ApiException ?: throw executionException
            if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                val exception = e as ResolvableApiException
                Single.error(LocationSettingsException(exception))
            } else {
                Single.error(LocationSettingsException(null))
            }
        }
    }

    // Blocks for the last known location; otherwise streams a single location update
    @Suppress("MissingPermission")
    @SuppressLint("MissingPermission")
    internal fun getGoogleLocationStream(): Observable<Location> {
        val locationClient = LocationServices.getFusedLocationProviderClient(appContext)
        // Blocks until the cached fix is read; a non-null result short-circuits with a one-item
        // stream and no update request is made.
        val lastLocation = Tasks.await(locationClient.lastLocation)
        lastLocation?.let {
            Timber.d("using last location $it")
            return Observable.just(it)
        }
        Timber.d("no last location, starting location update")
        // The subject never completes on its own; with setMaxUpdates(1) it gets at most one fix,
        // and the stream ends only through take(1) or the timeout.
        val locationSubject = PublishSubject.create<Location>()
        val locationListener = LocationListener {
            Timber.d("new location $it")
            locationSubject.onNext(it)
        }
        locationClient.requestLocationUpdates(getLocationRequest(), locationListener, Looper.getMainLooper())
        // doOnTerminate covers error and completion, doOnDispose covers disposal by take(1) or the
        // timeout; both must remove the listener.
        return locationSubject
            .doOnTerminate {
                Timber.d("terminate")
                locationClient.removeLocationUpdates(locationListener)
            }
            .doOnDispose {
                Timber.d("dispose")
                locationClient.removeLocationUpdates(locationListener)
            }
    }

    /**
     * Requests one current GPS fix, delivered on the main thread. A null result emits nothing, so
     * getSingleLocation then fails with the timeout. With no cancellation signal, disposing the
     * stream does not cancel the request.
     */
    @Suppress("MissingPermission")
    @SuppressLint("MissingPermission")
    private fun getGpsLocationStream(): Observable<Location> {
        val locationSubject = PublishSubject.create<Location>()
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        LocationManagerCompat.getCurrentLocation(
            locationManager,
            LocationManager.GPS_PROVIDER,
            null as android.os.CancellationSignal?,
            ContextCompat.getMainExecutor(appContext)
        ) {
            it?.let {
                locationSubject.onNext(it)
            }
        }
        return locationSubject
    }

    /**
     * High accuracy, zero interval, zero minimum distance and at most one update; shared by the
     * settings check and the fused request so both describe the same needs.
     */
    private fun getLocationRequest(): LocationRequest {
        return LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0)
            .setMinUpdateDistanceMeters(0f)
            .setMaxUpdates(1)
            .build()
    }

}
