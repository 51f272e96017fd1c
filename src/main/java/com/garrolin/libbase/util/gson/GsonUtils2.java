/*
 * Wraps Gson for the app. A shared GSON instance carrying the lenient boolean and int adapters
 * does object conversion, and MAP_GSON, bound to MapDeserializerDoubleAsIntFix, turns JSON into
 * Map<String, Object>. The fromJson, toJson and parse wrappers catch Gson's syntax and state
 * exceptions, log them under the Gson tag and return null, so callers must null-check. The get*
 * helpers read single keys from a JsonObject with defaults, while replaceJsonValue and mapToObject
 * chain parseJsonObject, toJsonElement and fromJsonElement.
 */
package com.garrolin.libbase.util.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import log.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class GsonUtils2 {
    private static final String TAG = "Gson";


    /**
     * JSON解析器
     */
    public static JsonParser JSON_PARSER;
    /**
     * JsonElement与对象的转换器
     */
    public static Gson GSON;
    /**
     * 将json转化成Map对象专用的转换器
     */
    private static Gson MAP_GSON;

    static {
        JSON_PARSER = new JsonParser();
        // TypeAdapters.newFactory binds each adapter to both the primitive and the boxed type, so
        // fields declared as int or Integer both read leniently.
        GSON = new GsonBuilder().registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class, BooleanTypeAdapter.BOOLEAN_ADAPTER))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, IntegerTypeAdapter.INTEGER_ADAPTER))
                .create();

        // Registered for this exact Type only, so the deserializer runs just when Map<String,
        // Object> is requested; every other type gets Gson's defaults.
        MAP_GSON = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
        }.getType(), new MapDeserializerDoubleAsIntFix()).create();
    }

    /**
     * 将json转化成JsonObject对象
     *
     * @param json
     * @return 返回null表示解析失败，返回的可能类型有JsonObject
     */
    @Nullable
    public static JsonObject parseJsonObject(String json) {
        // Malformed JSON is logged and returns null.
        JsonElement element;
        try {
            element = JSON_PARSER.parse(json);
        } catch (JsonSyntaxException ex) {
            AppLogger.error(TAG, ex);
            return null;
        }
        if (element == null) return null;

        // A valid array or primitive root also yields null here.
        if (!(element instanceof JsonObject)) return null;
        return element.getAsJsonObject();
    }

    @Nullable
    public static <T> T fromJsonElement(JsonElement json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonSyntaxException | IllegalStateException ex) {
            AppLogger.error(TAG, ex);
        }
        return null;
    }

    @Nullable
    public static <T> T fromJsonElementType(JsonElement json, Type typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonSyntaxException | IllegalStateException ex) {
            AppLogger.error(TAG, ex);
        }
        return null;
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonSyntaxException | IllegalStateException ex) {
            AppLogger.error(TAG, ex);
        }
        return null;
    }

    @Nullable
    public static <T> T fromJsonType(String json, Type typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonSyntaxException | IllegalStateException ex) {
            AppLogger.error(TAG, ex);
        }
        return null;
    }

    @Nullable
    public static <T> ArrayList<T> fromJsonArray(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json)){
            return null;
        }
        try {
            ArrayList<T> arrayList = new ArrayList<>();
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonArray = jsonParser.parse(json);
            // A root that is not an array makes getAsJsonArray throw IllegalStateException, which
            // is caught below, so the result is null. Each element is converted separately with
            // GSON.
            for (JsonElement jsonElement : jsonArray.getAsJsonArray()) {
                arrayList.add(GSON.fromJson(jsonElement, classOfT));
            }
            return arrayList;
        } catch (JsonSyntaxException | IllegalStateException ex) {
            AppLogger.error(TAG, ex);
        }
        return null;
    }


    /**
     * 获取jsonObject的特定key值
     */
    public static boolean getBoolean(JsonObject jsonObject, String name, boolean defValue) {
        if (jsonObject == null) return defValue;

        JsonElement element = jsonObject.get(name);
        if (element == null || element.isJsonNull()) return defValue;
        // These getters fall back to defValue when the object or key is absent or the value is JSON
        // null; a value of the wrong type goes to the element conversion unchecked.
        return element.getAsBoolean();
    }

    public static boolean getBoolean(JsonObject jsonObject, String name) {
        return getBoolean(jsonObject, name, false);
    }

    /**
     * The int default is widened, so getDouble(obj, "x", 3) returns 3.0 when x is absent.
     */
    public static double getDouble(JsonObject jsonObject, String name, int defValue) {
        if (jsonObject == null) return defValue;

        JsonElement element = jsonObject.get(name);
        if (element == null || element.isJsonNull()) return defValue;
        return element.getAsDouble();
    }

    public static double getDouble(JsonObject jsonObject, String name) {
        return getDouble(jsonObject, name, 0);
    }

    public static int getInt(JsonObject jsonObject, String name, int defValue) {
        if (jsonObject == null) return defValue;

        JsonElement element = jsonObject.get(name);
        if (element == null || element.isJsonNull()) return defValue;
        // A string value such as "12" is parsed, but a non-numeric string throws
        // NumberFormatException, which is not caught here.
        return element.getAsInt();
    }

    public static int getInt(JsonObject jsonObject, String name) {
        return getInt(jsonObject, name, 0);
    }

    public static JsonObject getJsonObject(JsonObject jsonObject, String name) {
        if (jsonObject == null) return null;
        JsonElement element = jsonObject.get(name);
        // Only a null jsonObject or an absent key gives null. A JSON null or non-object value
        // makes getAsJsonObject throw IllegalStateException.
        if (element == null) return null;
        return element.getAsJsonObject();
    }

    public static long getLong(JsonObject jsonObject, String name, long defValue) {
        if (jsonObject == null) return defValue;

        JsonElement element = jsonObject.get(name);
        if (element == null || element.isJsonNull()) return defValue;
        return element.getAsLong();
    }

    public static long getLong(JsonObject jsonObject, String name) {
        return getLong(jsonObject, name, 0);
    }

    public static String getString(JsonObject jsonObject, String name, String defValue) {
        if (jsonObject == null) return defValue;

        JsonElement element = jsonObject.get(name);
        if (element == null || element.isJsonNull()) return defValue;
        // A number or boolean comes back as its text, so 5 gives "5".
        return element.getAsString();
    }

    public static String getString(JsonObject jsonObject, String name) {
        // The default is null, so an absent key and a JSON null both come back as null.
        return getString(jsonObject, name, null);
    }

    @Nullable
    public static <T> T mapToObject(Map<String, Object> map, Class<T> cls) {
        // Round-trips through a JsonElement tree, so the map's keys must match the target's JSON
        // field names for their values to land.
        JsonElement jsonData = toJsonElement(map);
        if (jsonData == null) return null;
        return fromJsonElement(jsonData, cls);
    }

    /**
     * 替换成新的string
     */
    public static String replaceJsonValue(String json, String name, String value) {
        if (TextUtils.isEmpty(json)) return json;
        JsonObject jsonObject = parseJsonObject(json);
        // Input that is empty, malformed or not an object is returned unchanged.
        if (jsonObject == null) return json;
        jsonObject.addProperty(name, value);
        // addProperty overwrites an existing key, and the result is re-serialized compactly, so
        // {"a":1} with ("a","x") gives {"a":"x"}.
        return jsonObject.toString();
    }

    /**
     * 将对象转化成json
     *
     * @param obj
     * @return 可能会转化失败返回null
     */
    @Nullable
    public static String toJson(Object obj) {
        try {
            return GSON.toJson(obj);
        } catch (JsonIOException | IllegalStateException ex) {
            AppLogger.error(TAG, ex);
        }
        return null;
    }

    @Nullable
    public static JsonElement toJsonElement(Object obj) {
        try {
            return GSON.toJsonTree(obj);
        } catch (JsonIOException | IllegalStateException ex) {
            AppLogger.error(TAG, ex);
        }
        return null;

    }

    /**
     * 将json转化Map<String, Object>对象
     *
     * @return 可能会转化失败返回null
     */
    @Nullable
    public static Map<String, Object> parseMap(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            // This must be the same Type that MAP_GSON registered, or the custom deserializer
            // would not be chosen.
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            // Through MapDeserializerDoubleAsIntFix, whole numbers come back as Long and others as
            // Double, so {"n":3.0} gives 3L and {"n":2.5} gives 2.5.
            return MAP_GSON.fromJson(json, type);
        } catch (JsonSyntaxException | IllegalStateException ex) {
            AppLogger.error(TAG, ex);
            return null;
        }
    }
}
