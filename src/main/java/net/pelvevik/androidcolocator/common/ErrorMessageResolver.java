package net.pelvevik.androidcolocator.common;

import android.content.Context;
import android.database.SQLException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import net.pelvevik.androidcolocator.dk.k;
import net.pelvevik.androidcolocator.errors.ErrorCodeException;
import net.pelvevik.androidcolocator.errors.FileTooLargeException;
import net.pelvevik.androidcolocator.graphql2.GraphQlException;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.util.CrashReporter;

/**
 * Maps any Throwable to a localised, user-facing message. Anything not matched falls back to the
 * generic error string.
 */
public final class ErrorMessageResolver {
    private final Context context;

    public ErrorMessageResolver(Context context) {
        j.h(context, "context");
        this.context = context;
    }

    private final String formatFileTooLarge(FileTooLargeException fileTooLargeException) {
        // Size is divided by 1,000,000 (decimal megabytes) and shown to one decimal place:
        // 2,500,000 gives "2.5". Formatting uses the default locale, so the separator may be a
        // comma.
        String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(fileTooLargeException.getSize() / 1000000.0f)}, 1));
        j.g(formatted, "java.lang.String.format(this, *args)");
        String appendSuffix = j.n(formatted, "Mb");
        String string = this.context.getString(StringRes.CHAT_UPLOAD_TOO_BIG, appendSuffix);
        j.g(string, "context.getString(R.string.chat_upload_too_big, size)");
        return string;
    }

    private final String messageForHttpError(net.pelvevik.androidcolocator.sm.b httpErrorException) {
        return messageForStatusCode(httpErrorException.a());
    }

    private final String messageForCompositeError(net.pelvevik.androidcolocator.ti.a compositeException) {
        List<Throwable> list = compositeException.b();
        j.g(list, "exception.exceptions");
        Throwable first = k.S(list);
        // A null result falls back to the generic message. Otherwise the nested error goes back
        // through messageFor.
        return first == null ? getStringById(StringRes.GENERIC_ERROR) : messageFor(first);
    }

    private final String messageForApiError(GraphQlException graphQlException) {
        net.pelvevik.androidcolocator.a4.h apiErrorDetail = k.S(graphQlException.getErrors());
        String message = apiErrorDetail != null ? apiErrorDetail.b() : null;
        // Uses the server-supplied text when present. Otherwise the generic message is shown.
        return message == null ? getStringById(StringRes.GENERIC_ERROR) : message;
    }

    private final String messageForStatusCode(int i) {
        // 404 is checked first. Any 5xx shows the network error, 401 shows unauthorised, and every
        // other code, such as 400 or 403, shows the generic message.
        return getStringById(i == 404 ? StringRes.NOT_FOUND : i / 100 == 5 ? StringRes.NETWORK_ERROR : i == 401 ? StringRes.UNAUTHORIZED : StringRes.GENERIC_ERROR);
    }

    private final String getStringById(int i) {
        String string = this.context.getString(i);
        j.g(string, "context.getString(resId)");
        return string;
    }

    private final void reportDatabaseError(Throwable throwable) {
        // Both the Android and the JDBC SQLException are reported. This only logs; it does not
        // pick the message.
        if ((throwable instanceof SQLException) || (throwable instanceof java.sql.SQLException)) {
            CrashReporter.Companion.logException(throwable);
        }
    }

    public final String messageFor(Throwable throwable) {
        int i;
        // Runs before any mapping, so database errors are logged even though they end with the
        // generic message.
        reportDatabaseError(throwable);
        // Connection failures are checked first and all share the network error message.
        if ((throwable instanceof UnknownHostException ? true : throwable instanceof net.pelvevik.androidcolocator.j4.d) || (throwable instanceof SocketTimeoutException)) {
            return getStringById(StringRes.NETWORK_ERROR);
        }
        boolean isHttpError = throwable instanceof net.pelvevik.androidcolocator.sm.b;
        if (isHttpError) {
            return messageForHttpError((net.pelvevik.androidcolocator.sm.b) throwable);
        }
        if (throwable instanceof GraphQlException) {
            return messageForApiError((GraphQlException) throwable);
        }
        if (throwable instanceof net.pelvevik.androidcolocator.ti.a) {
            return messageForCompositeError((net.pelvevik.androidcolocator.ti.a) throwable);
        }
        // The error code is used directly as a string resource id, so it must name an existing
        // string.
        if (throwable instanceof ErrorCodeException) {
            i = ((ErrorCodeException) throwable).getErrorCode();
        } else if (throwable instanceof FileTooLargeException) {
            return formatFileTooLarge((FileTooLargeException) throwable);
        } else {
            i = StringRes.GENERIC_ERROR;
        }
        return getStringById(i);
    }

    /**
     * Goes through the UnknownHostException branch, so it always returns the network error string.
     * reportDatabaseError ignores it.
     */
    public final String noConnectionMessage() {
        return messageFor(new UnknownHostException());
    }
}
