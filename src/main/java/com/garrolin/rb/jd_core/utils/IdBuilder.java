/*
 * Returns a random version-4 UUID as 32 hexadecimal characters by removing the four hyphens from
 * its standard text form.
 */
package com.garrolin.rb.jd_core.utils;

import java.util.UUID;

public class IdBuilder {
    // 全局唯一标识缓存前缀
    private static String cacheKeyPrefix = "xy:novel :uniqueId";
    public static String getID(){
        UUID uuid = UUID.randomUUID();
        String str = uuid.toString();
        String temp =  str.replaceAll("-", "");
        return temp;
    }

}
