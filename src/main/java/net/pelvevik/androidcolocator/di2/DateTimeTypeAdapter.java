/*
 * Gson adapter that stores a threetenbp ZonedDateTime as its ISO text and parses that text back.
 */
package net.pelvevik.androidcolocator.di2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

public final class DateTimeTypeAdapter extends TypeAdapter<ZonedDateTime> {
    @Override
    public ZonedDateTime read(JsonReader input) throws IOException {
        // Expects a JSON string token; text not in the zoned ISO format makes parse throw
        // DateTimeParseException.
        return ZonedDateTime.parse(input.nextString());
    }

    @Override
    public void write(JsonWriter out, ZonedDateTime value) throws IOException {
        // Writes the zoned date-time text, which read hands back to DateTime.parse.
        out.value(value.toString());
    }
}
