package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for the JCore privacy switch (the JPush client is not served): it records whether the
 * user has allowed the push SDK to collect data.
 */
public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        context.getApplicationContext().getSharedPreferences("JPushInterface", Context.MODE_PRIVATE)
                .edit().putBoolean("auth", auth).apply();
    }
}
