/*
 * Gives shared access to the private "AppPrefs" preference file through one lazily created
 * instance that holds a single reused Editor.
 */
package com.garrolin.rb.jd_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferencesUtil {

    public static SharePreferencesUtil instance;
    private static final String spName="AppPrefs";
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    /**
     * Only the context from the first call is used, and contexts passed in later calls are
     * ignored.
     */
    public static SharePreferencesUtil getInstance(Context context){
        if(instance==null){
           synchronized (SharePreferencesUtil.class){
               if(instance==null){
                   instance=new SharePreferencesUtil(context);
               }
           }
        }
      return instance;
    }

    public SharePreferencesUtil(Context context) {
        sharedPreferences=context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }

    public void putString(String key,String value){
        editor.putString(key,value).apply();
    }

    public String getString(String key){
        // A missing key and a stored empty string both read back as "".
        return sharedPreferences.getString(key,"");
    }
    public void clear(){
        // commit writes synchronously, unlike the apply used in putString.
        editor.clear().commit();
    }
}
