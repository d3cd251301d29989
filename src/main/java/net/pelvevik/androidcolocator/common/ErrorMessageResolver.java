/*
 * Turns a Throwable into a message string for the user, read from the Context's string resources.
 * messageFor is the entry point: it first sends database exceptions to CrashReporter, then checks
 * the throwable's type in a fixed order and hands it to a matching private helper. Most helpers
 * end in getStringById. Composite errors go back through messageFor with their first inner
 * exception, and noConnectionMessage reuses the network branch. Types that match no check fall
 * back to the generic error text.
 */
package net.pelvevik.androidcolocator.common;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.database.SQLException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.errors.ErrorCodeException;
import net.pelvevik.androidcolocator.errors.FileTooLargeException;
import net.pelvevik.androidcolocator.graphql2.GraphQlException;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.util.CrashReporter;

public final class ErrorMessageResolver {
    private final Context context;

    public ErrorMessageResolver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Builds the upload-too-large message: the size is divided by 1,000,000 and printed with one
     * decimal in the default locale, then Mb is appended, so a size of 2,500,000 becomes 2.5Mb
     * inside the chat_upload_too_big text.
     */
    private final String formatFileTooLarge(FileTooLargeException fileTooLargeException) {
        String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(fileTooLargeException.getSize() / 1000000.0f)}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(this, *args)");
        String appendSuffix = Intrinsics.stringPlus(formatted, "Mb");
        String string = this.context.getString(R.string.chat_upload_too_big, appendSuffix);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.chat_upload_too_big, size)");
        return string;
    }

    private final String messageForHttpError(retrofit2.HttpException httpErrorException) {
        return messageForStatusCode(httpErrorException.code());
    }

    /**
     * Only the first wrapped exception is used, run back through messageFor; an empty list gives
     * generic_error.
     */
    private final String messageForCompositeError(io.reactivex.rxjava3.exceptions.CompositeException compositeException) {
        List<Throwable> list = compositeException.getExceptions();
        Intrinsics.checkNotNullExpressionValue(list, "exception.exceptions");
        Throwable first = CollectionsKt.firstOrNull(list);
        return first == null ? getStringById(R.string.generic_error) : messageFor(first);
    }

    /**
     * Shows the server's own text from the first GraphQL error; no errors, or a null message on
     * the first one, falls back to generic_error.
     */
    private final String messageForApiError(GraphQlException graphQlException) {
        com.apollographql.apollo.api.Error apiErrorDetail = CollectionsKt.firstOrNull(graphQlException.getErrors());
        String message = apiErrorDetail != null ? apiErrorDetail.message() : null;
        return message == null ? getStringById(R.string.generic_error) : message;
    }

    /**
     * Checks run in order: 404 gives not_found, any 5xx gives network_error (503 / 100 = 5), 401
     * gives unauthorized, and every other code, such as 400 or 403, gives generic_error.
     */
    private final String messageForStatusCode(int statusCode) {
        return getStringById(statusCode == 404 ? R.string.not_found : statusCode / 100 == 5 ? R.string.network_error : statusCode == 401 ? R.string.unauthorized : R.string.generic_error);
    }

    private final String getStringById(int resId) {
        String string = this.context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        return string;
    }

    /**
     * Logs both the Android and the JDBC SQLException types; other throwables are not logged.
     */
    private final void reportDatabaseError(Throwable throwable) {
        if ((throwable instanceof SQLException) || (throwable instanceof java.sql.SQLException)) {
            CrashReporter.instance.logException(throwable);
        }
    }

    public final String messageFor(Throwable throwable) {
        int i;
        // Logging runs before any branch, so a database error is reported whatever message is
        // chosen next.
        reportDatabaseError(throwable);
        // Host lookup failures, Apollo network failures and socket timeouts all share the
        // network_error text.
        if ((throwable instanceof UnknownHostException ? true : throwable instanceof com.apollographql.apollo.exception.ApolloNetworkException) || (throwable instanceof SocketTimeoutException)) {
            return getStringById(R.string.network_error);
        }
        boolean isHttpError = throwable instanceof retrofit2.HttpException;
        if (isHttpError) {
            return messageForHttpError((retrofit2.HttpException) throwable);
        }
        if (throwable instanceof GraphQlException) {
            return messageForApiError((GraphQlException) throwable);
        }
        if (throwable instanceof io.reactivex.rxjava3.exceptions.CompositeException) {
            return messageForCompositeError((io.reactivex.rxjava3.exceptions.CompositeException) throwable);
        }
        if (throwable instanceof ErrorCodeException) {
            // The error code is used as a string resource id, so it must name an existing string
            // for getString to succeed.
            i = ((ErrorCodeException) throwable).getErrorCode();
        } else if (throwable instanceof FileTooLargeException) {
            return formatFileTooLarge((FileTooLargeException) throwable);
        } else {
            i = R.string.generic_error;
        }
        return getStringById(i);
    }

    /**
     * A new UnknownHostException takes the network branch of messageFor, so this gives the
     * network_error text; the database check ignores it.
     */
    public final String noConnectionMessage() {
        return messageFor(new UnknownHostException());
    }
}
