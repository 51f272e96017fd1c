package com.garrolin.libbase.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapDeserializerDoubleAsIntFix implements JsonDeserializer<Map<String, Object>> {

    @SuppressWarnings("unchecked")
    public Object convertJsonElement(JsonElement element) {
        if (element.isJsonArray()) { // 数组
            List<Object> list = new ArrayList<>();
            Iterator<JsonElement> iterator = element.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                list.add(convertJsonElement(iterator.next()));
            }
            return list;

        } else if (element.isJsonObject()) { // 对象
            Map<String, Object> map = new LinkedTreeMap<>();
            Iterator<Map.Entry<String, JsonElement>> iterator = element.getAsJsonObject().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> next = iterator.next();
                map.put(next.getKey(), convertJsonElement(next.getValue()));
            }
            return map;

        } else if (element.isJsonPrimitive()) { // 具体值
            JsonPrimitive prim = element.getAsJsonPrimitive();
            if (prim.isBoolean()) { // Boolean类型
                return prim.getAsBoolean();
            } else if (prim.isString()) { // String类型
                return prim.getAsString();
            } else if (prim.isNumber()) { // Number类型
                Number num = prim.getAsNumber();
                // here you can handle double int/long values
                // and return any type you want
                // this solution will transform 3.0 float to long values
                if (num.doubleValue() == num.longValue()) {
                    return num.longValue();
                } else {
                    return num.doubleValue();
                }
            }
        }

        // JSON null, and any element of another kind, becomes a null value in the map or list.
        return null;
    }

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A root that is an array or a primitive rather than an object is reported as a
        // JsonSyntaxException, which parseMap answers with null.
        if (!json.isJsonObject()) {
            throw new JsonSyntaxException("Expected a JSON object at the root");
        }
        return (Map) convertJsonElement(json);
    }

}
