package com.telvavik.deliveryguru.exceptions

import com.google.android.gms.common.api.ResolvableApiException

/**
 * The device's location settings do not allow the request. When [resolvable] is not null, its
 * resolution asks the user to change them.
 */
class LocationSettingsException(val resolvable: ResolvableApiException?) : Exception(resolvable)
