package com.garrolin.libbase.util.gson;

/**
 * The name some callers use for GsonUtils2 (fromJsonArray and the rest come from it).
 */
public class GsonUtil extends GsonUtils2 {
}
