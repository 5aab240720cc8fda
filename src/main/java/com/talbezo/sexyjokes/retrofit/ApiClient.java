/*
 * Builds a new Retrofit client on every call, using the base URL from string resources and Gson
 * for JSON bodies, and returns its ApiInterface implementation.
 */
package com.talbezo.sexyjokes.retrofit;

import android.content.Context;

import com.talbezo.sexyjokes.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiInterface getApiInterface(Context context) {
        return new Retrofit.Builder().baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
    }
}
