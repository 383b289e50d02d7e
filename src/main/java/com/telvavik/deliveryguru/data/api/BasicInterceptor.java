/*
 * Adds identifying headers to each outgoing OkHttp request, adding the region and bearer-token
 * headers only when they are stored. After the call returns, it records the server's clock reading
 * and the device's clock reading in Prefs.
 */
package com.telvavik.deliveryguru.data.api;

import com.telvavik.deliveryguru.App;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.utils.Prefs;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("X-API-KEY", App.instance().getString(R.string.api_key));

        // The region header is sent only after a region id has been saved, so early requests go
        // out without it.
        if (Prefs.contains(Prefs.REGION_ID)) {
            builder.addHeader("X-Region-ID", "" + App.instance().appComponent().regionRepository().currentRegionId());
        }
        builder.addHeader("X-User-UUID", Prefs.getUuid());
        builder.addHeader("X-Platform", "android");
        builder.addHeader("X-Device-Type", getDeviceType());
        builder.addHeader("X-Language", App.instance().defaultLanguage);
        builder.addHeader("X-App-Version", "2.18.0");
        builder.addHeader("X-App-Build", "6808");
        // An empty stored token means signed out, and then no Authorization header is added.
        if (!Prefs.getAuthToken().isEmpty())
            builder.addHeader("Authorization", "Bearer " + Prefs.getAuthToken());

        Response response = chain.proceed(builder.build());

        // A missing or unparsable Date header leaves the previous server time in place. Device
        // time is still overwritten below, so the two stored values can then come from different
        // responses.
        Date serverDate = response.headers().getDate("Date");
        if (serverDate != null) {
            Prefs.setServerTime(serverDate.getTime());
        }
        Prefs.setDeviceTime(System.currentTimeMillis());
        return response;
    }

    private String getDeviceType() {
        // The is_tablet resource boolean decides the value: true gives "tablet", otherwise
        // "phone".
        return App.instance().getResources().getBoolean(R.bool.is_tablet) ? "tablet" : "phone";
    }
}
