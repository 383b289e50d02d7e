package com.telvavik.deliveryguru.ui.utils

import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import java.security.KeyStore
import java.security.cert.CertificateException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import timber.log.Timber

/**
 * WebView client that gives a page with an SSL error a second chance: the server certificate is
 * checked against the given trust managers, and the page loads only if they accept it.
 */
open class AppWebViewClient(private val trustManagerFactory: TrustManagerFactory) : WebViewClient() {

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        if (isTrusted(error)) {
            handler.proceed()
        } else {
            Timber.w("SSL error %s", error)
            handler.cancel()
        }
    }

    private fun isTrusted(error: SslError): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        val certificate = error.certificate?.x509Certificate ?: return false
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().any {
            try {
                it.checkServerTrusted(arrayOf(certificate), certificate.publicKey.algorithm)
                true
            } catch (e: CertificateException) {
                false
            }
        }
    }

    companion object {
        /**
         * Trust managers over the device's trusted CAs.
         */
        fun createTrustManagerFactory(context: Context): TrustManagerFactory {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            return factory
        }
    }
}
