/*
 * Checked exception holding a required response object and an optional explanation, with value
 * equality: two instances are equal when both fields are equal, and hashCode is the data hash
 * times 31 plus the explanation hash, or 0 when there is none.
 */
package net.pelvevik.androidcolocator.graphql2;

import kotlin.jvm.internal.Intrinsics;

public final class OperationFailedException extends Exception {
	private final Object data;
	private final String explanation;

	@Override
	public String getMessage() {
		String explanation = this.explanation;
		// Example: explanation "no id" with data X gives "no id . Response class: " followed by a
		// newline, a tab and X; a null explanation drops the prefix.
		return (explanation != null ? Intrinsics.stringPlus(explanation, " . ") : "") + "Response class: \n\t" + this.data;
	}

	public OperationFailedException(Object data, String explanation) {
		super();
		Intrinsics.checkNotNullParameter(data, "data");
		this.data = data;
		this.explanation = explanation;
	}

	@Override
	public String toString() {
		return "OperationFailedException(data=" + this.data + ", explanation=" + this.explanation + ")";
	}

	@Override
	public int hashCode() {
		int dataHash = this.data.hashCode();
		String explanation = this.explanation;
		return dataHash * 31 + (explanation != null ? explanation.hashCode() : 0);
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof OperationFailedException) {
				OperationFailedException that = (OperationFailedException)other;
				if (Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.explanation, that.explanation)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
