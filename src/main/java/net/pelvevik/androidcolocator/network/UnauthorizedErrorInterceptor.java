/*
 * Works on responses only: the request proceeds unchanged, and a response with no body is returned
 * as it came. Otherwise the body text is read once, parsed with Gson into an error list, and the
 * response is rebuilt around a fresh copy of that text, with its status changed only when an
 * unauthorized error is found.
 */
package net.pelvevik.androidcolocator.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.twitter.Errors;
import net.pelvevik.androidcolocator.twitter.HttpError;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Re-reads each response body and switches the status code to 401 when the GraphQL errors
 * in it contain an unauthorized one.
 */
public final class UnauthorizedErrorInterceptor implements Interceptor {

    private final Gson gson;

    public UnauthorizedErrorInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        Response finalResponse = originalResponse;
        ResponseBody originalBody = originalResponse.body();
        if (originalBody != null) {
            // string() consumes the body, so a new body with the same text and content type is put
            // on the response. Without it, callers would receive a body that was already read.
            String content = originalBody.string();
            ResponseBody newBody = ResponseBody.Companion.create(content, originalBody.contentType());
            Response.Builder builder = originalResponse.newBuilder().body(newBody);
            try {
                Errors errors = gson.fromJson(content, Errors.class);
                // A body without an errors field gives a null list, which is treated as empty, so
                // successful responses keep their status.
                List<HttpError> errorList = errors.getErrors();
                if (errorList == null) {
                    errorList = CollectionsKt.emptyList();
                }
                boolean hasUnauthorizedError = false;
                // One unauthorized entry anywhere in the list is enough, and the scan stops at the
                // first.
                for (HttpError it : errorList) {
                    if (it.isUnauthorized()) {
                        hasUnauthorizedError = true;
                        break;
                    }
                }
                if (hasUnauthorizedError) {
                    Logger.warn("Received 401 status in Apollo response, changing the response code to 401!");
                    builder.code(401);
                }
            } catch (Throwable ignored) {
                // a body that cannot be read as an error list leaves the status as it is
            }

            Response rebuiltResponse = builder.build();
            if (rebuiltResponse != null) {
                finalResponse = rebuiltResponse;
            }
        }

        return finalResponse;
    }
}
