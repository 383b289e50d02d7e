/*
 * Checks how API failures reach callers through the stub backend. An error body becomes an
 * ApiException that carries the error enum, the HTTP status and the server's error list with its
 * meta. A stopped stub is reported as NO_INTERNET_CONNECTION. An expired access token is refreshed
 * and the call repeated, and a refused refresh token ends the session.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor
import com.telvavik.deliveryguru.data.repositories.BonusPointsRepository
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ApiUtilsTest : StubBackendTest() {

    @Test
    fun anErrorBodyBecomesAnApiExceptionWithItsCodes() {
        // Region 2 is set before the lookup, and the expected meta names region 1 as the other
        // region.
        component.regionRepository().setRegionId(2)
        val e = GeoZoneRepository(api).getGeoZoneByLocation(55.75, 37.60).apiError()
        assertEquals(ApiError.GEO_ZONE_NOT_FOUND, e.error)
        assertEquals(404, e.httpCode)
        assertEquals("geo_zone_not_found", e.errors[0].code)
        assertEquals(1L, e.errors[0].meta?.otherRegion?.id)
    }

    @Test
    fun aNetworkFailureIsNoInternetConnection() {
        // With the stub stopped, the request fails at the network level and gets no HTTP status at
        // all.
        stub.stop()
        assertEquals(ApiError.NO_INTERNET_CONNECTION, RegionSettingsInteractor(api).updateSettings().apiError().error)
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRepeated() {
        signIn()
        val oldToken = Prefs.authToken
        // Only the access token is invalidated, so the refresh succeeds and the new token replaces
        // the stored one.
        stub.expireAccessTokens()
        val history = BonusPointsRepository(api).getPointHistories(20, 1).blockingGet()
        assertEquals(1, history.pointHistories.size)
        assertNotEquals(oldToken, Prefs.authToken)
    }

    @Test
    fun aRejectedRefreshTokenSignsOut() {
        signIn()
        // Refresh tokens are revoked first, so the refresh that the expired access token triggers
        // is refused.
        stub.revokeRefreshTokens()
        stub.expireAccessTokens()
        val e = BonusPointsRepository(api).getPointHistories(20, 1).apiError()
        assertEquals(ApiError.INVALID_REFRESH_TOKEN, e.error)
        assertFalse(component.authRepository().isAuthorized())
    }
}
