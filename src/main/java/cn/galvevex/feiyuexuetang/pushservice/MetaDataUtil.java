/*
 * Reads a string from this app's manifest meta-data by key. It returns null when the context is
 * null, the package lookup fails, there is no meta-data bundle, or the key has no string value.
 */
package cn.galvevex.feiyuexuetang.pushservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Obtain application meta-data.
 */
public final class MetaDataUtil {
    public static String cachedMetaValue = "";

    /**
     * Obtain a meta-data string defined in AndroidManifest.xml
     */
    public static String getMetaData(Context context, String key) {
        //check the context.
        if (context == null) {
            return null;
        }

        //value from AndroidManifest.
        String value = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is needed here; without it, ApplicationInfo.metaData is left null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (applicationInfo != null) {
                bundle = applicationInfo.metaData;
            }
            if (bundle != null) {
                // Bundle.getString returns null when the key is missing or maps to a value that is
                // not a string, such as a plain number in the manifest.
                value = bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            //do no thing.

        }
        return value;
    }
}
