/*
 * Converts GraphQL date-time scalars for Apollo: decode parses the raw value's text through
 * parseOffsetDateTime, and encode sends the offset form as a GraphQL string.
 */
package net.pelvevik.androidcolocator.graphql2;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;

public final class DateTimeAdapter implements CustomTypeAdapter<ZonedDateTime> {
	@Override
	public ZonedDateTime decode(CustomTypeValue<?> value) {
		Intrinsics.checkNotNullParameter(value, "value");
		// String.valueOf turns a null raw value into the text null, which the parser then rejects.
		return GraphQlExtensionsKt.parseOffsetDateTime(String.valueOf(value.value));
	}

	@Override
	public CustomTypeValue<?> encode(ZonedDateTime value) {
		Intrinsics.checkNotNullParameter(value, "value");
		// The offset form keeps no zone-region ID, so a decoded value carries only the fixed
		// offset.
		String text = value.toOffsetDateTime().toString();
		Intrinsics.checkNotNullExpressionValue(text, "value.toOffsetDateTime().toString()");
		return new CustomTypeValue.GraphQLString(text);
	}
}
