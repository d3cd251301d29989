/*
 * Helpers for Apollo responses and date text. getDataOrThrow turns a response into its data or a
 * GraphQlException, and the three Rx3Apollo wrappers map every emitted response through it, so a
 * GraphQL error arrives as a stream error rather than as a value. parseOffsetDateTime backs
 * DateTimeAdapter's decoding, while parseDate and parseIsoDate use SimpleDateFormat with the
 * default locale.
 */
package net.pelvevik.androidcolocator.graphql2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.ApolloSubscriptionCall;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.rx3.Rx3Apollo;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import org.threeten.bp.ZonedDateTime;

public final class GraphQlExtensionsKt {
	public static final Date parseIsoDate(String text) {
		Intrinsics.checkNotNullParameter(text, "<this>");
		// Example input that fits this pattern: 2021-03-04T10:15:30+0100, with the offset written
		// without a colon.
		return parseDate(text, "yyyy-MM-dd'T'HH:mm:ssZ");
	}

	public static final Date parseDate(String text, String format) {
		try {
			Intrinsics.checkNotNullParameter(text, "<this>");
			Intrinsics.checkNotNullParameter(format, "format");
			// A fresh SimpleDateFormat is made on every call, so no formatter instance is shared
			// between callers or threads.
			Date date = (new SimpleDateFormat(format, Locale.getDefault())).parse(text);
			Intrinsics.checkNotNullExpressionValue(date, "SimpleDateFormat(format, Locale.getDefault()).parse(this)");
			return date;
		} catch (Throwable thrown) {
			// the parse exception is passed on unchanged and undeclared
			throw sneakyThrow(thrown);
		}
	}

	public static final ZonedDateTime parseOffsetDateTime(String text) {
		Intrinsics.checkNotNullParameter(text, "<this>");
		// Expects ISO text with an offset, optionally followed by a bracketed zone ID, such as
		// 2021-03-04T10:15:30+01:00; text without an offset throws DateTimeParseException.
		ZonedDateTime dateTime = ZonedDateTime.parse(text);
		Intrinsics.checkNotNullExpressionValue(dateTime, "parse(this)");
		return dateTime;
	}

	public static final <T> T getDataOrThrow(Response<T> response) throws GraphQlException {
		Intrinsics.checkNotNullParameter(response, "<this>");
		List<Error> errors = response.getErrors();
		// A non-empty error list throws with those errors even when data is also present; a null
		// or empty list counts as no errors.
		if (errors != null) {
			if (errors.isEmpty()) {
				errors = null;
			}

			if (errors != null) {
				throw new GraphQlException(errors);
			}
		}

		T data = response.getData();
		if (data != null) {
			return data;
		}

		// No errors and no data still fails, with an empty list, so getErrorCode is null and both
		// flags on the exception are false.
		throw new GraphQlException(CollectionsKt.emptyList());
	}

	public static final <T> Flowable<T> toResultObservable(ApolloSubscriptionCall<T> call) {
		Intrinsics.checkNotNullParameter(call, "<this>");
		// map turns an exception thrown by getDataOrThrow into onError, so the stream ends at the
		// first failing response.
		Flowable<T> flowable = Rx3Apollo.from(call).map(response -> getDataOrThrow(response));
		Intrinsics.checkNotNullExpressionValue(flowable, "from(this)\n            .map { it.toData() }");
		return flowable;
	}

	public static final <T> Observable<T> toDataSingle(ApolloMutationCall<T> call) {
		Intrinsics.checkNotNullParameter(call, "<this>");
		Observable<T> observable = Rx3Apollo.from(call).map(response -> getDataOrThrow(response));
		Intrinsics.checkNotNullExpressionValue(observable, "from(this)\n            .map { it.toData() }");
		return observable;
	}

	public static final <T> Observable<T> toDataObservable(ApolloQueryCall<T> call) {
		Intrinsics.checkNotNullParameter(call, "<this>");
		Observable<T> observable = Rx3Apollo.from(call).map(response -> getDataOrThrow(response));
		Intrinsics.checkNotNullExpressionValue(observable, "from(this)\n            .map { it.toData() }");
		return observable;
	}

	/**
	 * Casting to the unchecked type parameter lets a checked exception leave without a throws
	 * clause; the RuntimeException return type only lets callers write throw before the call.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
