/*
 * Fetches the latest version data on an IO thread and delivers it on the main thread, keeping it
 * in a static field that listen also reads. Only a non-null answer with status 0 replaces the
 * cached data and is passed to the one registered listener; other statuses and errors leave the
 * cache and listener as they were. Calling listen after a check has succeeded hands over the
 * cached data at once.
 */
package com.belmevia.shoppingguide.util.update;

import android.content.Context;

import com.belmevia.shoppingguide.model.response.VersionData;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 版本更新检查
 */
public class UpdateChecker {
    private static VersionData latest;
    /**
     * Only one listener is kept; a later call to listen replaces the earlier one.
     */
    private static Action1<VersionData> listener;

    public static void check(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamBuilder.encodeParam("app/version"));
        ApiServiceFactory.create("http://mapi.shopping-api.example/")
                .requestVersion(RequestParamBuilder.signParams(map, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getStatus() == 0) {
                        latest = response.getData();
                        if (listener != null) {
                            listener.call(latest);
                        }
                    }
                }, throwable -> {
                });
    }

    /** The listener gets the newest versions now if known, and after every check. */
    public static void listen(Action1<VersionData> l) {
        listener = l;
        if (latest != null) {
            l.call(latest);
        }
    }
}
