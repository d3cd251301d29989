package net.pelvevik.androidcolocator.graphql2;

import net.pelvevik.androidcolocator.api.ScalarAdapter;
import net.pelvevik.androidcolocator.api.ScalarValue;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.time.DateTime;

public final class DateTimeAdapter implements ScalarAdapter<DateTime> {
	@Override
	public DateTime decode(ScalarValue<?> value) {
		Intrinsics.checkNotNullParameter(value, "value");
		// The raw value is turned into text with String.valueOf, so a null raw value is parsed as
		// "null".
		return GraphQlExtensionsKt.parseOffsetDateTime(String.valueOf(value.raw));
	}

	@Override
	public ScalarValue<?> encode(DateTime value) {
		Intrinsics.checkNotNullParameter(value, "value");
		// The offset date-time string written here is the form that decode parses back.
		String text = value.toOffsetDateTime().toString();
		Intrinsics.checkNotNullExpressionValue(text, "value.toOffsetDateTime().toString()");
		return new ScalarValue.StringValue(text);
	}
}
