package net.pelvevik.androidcolocator.di2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import net.pelvevik.androidcolocator.time.DateTime;

public final class DateTimeTypeAdapter extends TypeAdapter<DateTime> {
    @Override
    public DateTime read(JsonReader input) throws IOException {
        // Expects a string token. A JSON null makes nextString throw.
        return DateTime.parse(input.nextString());
    }

    @Override
    public void write(JsonWriter out, DateTime value) throws IOException {
        // Writes the LocalDateTime text, which read hands back to DateTime.parse.
        out.value(value.toLocalDateTime().toString());
    }
}
