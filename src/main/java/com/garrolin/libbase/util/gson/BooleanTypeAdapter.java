/*
 * Reads Boolean values leniently, accepting JSON booleans, strings and numbers. GsonUtils2
 * registers the shared instance for both boolean and Boolean.
 */
package com.garrolin.libbase.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new BooleanTypeAdapter();

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (reader.peek() == JsonToken.STRING) { // Boolean类型输出为String判断
            // Boolean.parseBoolean returns true only for "true" in any letter case, so "1" or
            // "yes" read as false.
            return Boolean.parseBoolean(reader.nextString());
        } else if (reader.peek() == JsonToken.NUMBER) { // Boolean类型为Number判断
            // Only 1 is true, so 0 or 2 give false. A non-integer such as 1.5 makes nextInt throw.
            return reader.nextInt() == 1;
        }
        return reader.nextBoolean();
    }

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        writer.value(value);
    }
}
