// Stand-in for YandexMetricaConfig of the Yandex AppMetrica SDK (com.yandex.android:mobmetricalib), which Maven Central does not serve.
package com.yandex.metrica

/**
 * The settings App hands to [YandexMetrica.activate]: only the API key.
 */
class YandexMetricaConfig private constructor(val apiKey: String) {

    class Builder internal constructor(private val apiKey: String) {
        fun build(): YandexMetricaConfig = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}
