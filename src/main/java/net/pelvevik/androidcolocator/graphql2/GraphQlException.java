/*
 * Wraps the error list of a failed GraphQL response as a checked exception. The constructor looks
 * up the code of the first error that carries one, through getErrorCode, and stores whether it
 * equals INVALID_REFRESH_TOKEN or SESSION_REVOKED, so callers test those two cases through the
 * flags. getMessage builds a multi-line text from the error count and each error's message.
 */
package net.pelvevik.androidcolocator.graphql2;

import java.util.Iterator;
import java.util.List;

import com.apollographql.apollo.api.Error;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GraphQlException extends Exception {
	private final List<Error> errors;
	private final boolean isInvalidRefreshToken;
	private final boolean isSessionRevoked;

	static {
		new Companion(null);
	}

	// code of the first error that has one; null if that code is not a string
	public final String getErrorCode() {
		Iterator<Error> iterator = this.errors.iterator();

		while(iterator.hasNext()) {
			Error error = iterator.next();
			Object code = error.getCustomAttributes().get("code");
			if (code != null) {
				return code instanceof String ? (String)code : null;
			}
		}

		return null;
	}

	public final boolean isInvalidRefreshToken() {
		return isInvalidRefreshToken;
	}

	public GraphQlException(List<Error> errors) {
		super();
		Intrinsics.checkNotNullParameter(errors, "errors");
		this.errors = errors;
		// Both flags are computed once, from the list as it stands here; for an empty list
		// getErrorCode returns null, so both are false.
		this.isInvalidRefreshToken = Intrinsics.areEqual(this.getErrorCode(), "INVALID_REFRESH_TOKEN");
		this.isSessionRevoked = Intrinsics.areEqual(this.getErrorCode(), "SESSION_REVOKED");
	}

	public final List<Error> getErrors() {
		return this.errors;
	}

	public final boolean isSessionRevoked() {
		return this.isSessionRevoked;
	}

	@Override
	public String getMessage() {
		StringBuilder builder = new StringBuilder();
		// Example: errors with messages a and b give the header with count 2, then "Error
		// messages: ", a newline, and one tab-indented line per message; an empty list gives only
		// the header line.
		StringBuilder appended = builder.append((CharSequence)("GraphQL server returned error. Error messages count: " + this.errors.size() + ". "));
		String message;
		Iterator<Error> iterator;
		if (!this.errors.isEmpty()) {
			appended = builder.append((CharSequence)"Error messages: ");
			Intrinsics.checkNotNullExpressionValue(appended, "append(value)");
			builder.append('\n');
			Intrinsics.checkNotNullExpressionValue(appended, "append('\\n')");
			iterator = this.errors.iterator();

			while(iterator.hasNext()) {
				Error error = iterator.next();
				builder.append((CharSequence)Intrinsics.stringPlus("\t", error.getMessage()));
				Intrinsics.checkNotNullExpressionValue(appended, "append(value)");
				builder.append('\n');
				Intrinsics.checkNotNullExpressionValue(appended, "append('\\n')");
			}
		}

		message = builder.toString();
		Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
		return message;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
