/*
 * Reads Integer values leniently, mapping true to 1 and false to 0. GsonUtils2 registers the
 * shared instance for both int and Integer.
 */
package com.garrolin.libbase.util.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    public static final TypeAdapter<Integer> INTEGER_ADAPTER = new IntegerTypeAdapter();

    @Override
    public Integer read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (reader.peek() == JsonToken.BOOLEAN) { //Integer输出为boolean类型判断
            return reader.nextBoolean() ? 1 : 0;
        }

        try {
            // nextInt also parses a quoted numeric string such as "7". A value like 1.5 raises
            // NumberFormatException, which is rewrapped so that GsonUtils2's JsonSyntaxException
            // handlers catch it.
            return reader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter writer, Integer value) throws IOException {
        writer.value(value);
    }
}
