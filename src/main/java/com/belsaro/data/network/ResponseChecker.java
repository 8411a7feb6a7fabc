/*
 * Returns silently for a successful (2xx) Retrofit response; otherwise throws an HttpException
 * that wraps the response and its code.
 */
package com.belsaro.data.network;

import androidx.annotation.NonNull;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ResponseChecker {
    public static final void throwIfUnsuccessful(@NonNull Response<?> response) {
        if (response.isSuccessful()) {
            return;
        }
        throw new HttpException(response);
    }
}
