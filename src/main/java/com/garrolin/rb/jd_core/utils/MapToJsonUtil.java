/*
 * Serialises a parameter map with Gson into a JSON object string and wraps it as a UTF-8 JSON
 * request body; a map holding phone "x" becomes {"phone":"x"}.
 */
package com.garrolin.rb.jd_core.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Turns a request's parameters into the JSON body the rb API posts. */
public class MapToJsonUtil {

    public static RequestBody MapToJson(Map<String, ?> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
