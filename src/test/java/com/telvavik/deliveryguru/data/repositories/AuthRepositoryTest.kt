/*
 * Signs in through the base class's signIn, then checks that the access token, refresh token and
 * auid are stored and that the first value of the authorization observable is true.
 */
package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.StubBackendTest
import com.telvavik.deliveryguru.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthRepositoryTest : StubBackendTest() {

    @Test
    fun signInBySignedSmsRequestAndCodeStoresTheTokens() {
        signIn()
        assertTrue(Prefs.authToken.isNotEmpty() && Prefs.refreshToken.isNotEmpty() && !Prefs.auid.isNullOrEmpty())
        assertEquals(true, component.authRepository().isAuthorizedObservable().blockingFirst())
    }
}
