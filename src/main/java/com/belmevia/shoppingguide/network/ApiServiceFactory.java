/*
 * Implements ApiService with a dynamic proxy, so no code is written per route. The proxy turns any
 * call into a deferred post, and post does the blocking HTTP work on whatever scheduler the
 * subscriber picks. One shared Gson instance parses every answer.
 */
package com.belmevia.shoppingguide.network;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import rx.Observable;

/**
 * Builds the ApiService: each call posts its params as a form to the base url (the system property
 * api.base.url wins when set) and parses the JSON answer into the call's type, on subscribe.
 */
public class ApiServiceFactory {
    private static final Gson GSON = new Gson();

    public static ApiService create(String baseUrl) {
        // The property is read once per create call, so changing it later does not reach a service
        // that already exists.
        final String url = System.getProperty("api.base.url", baseUrl);
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> {
                    // Takes T from the method's Observable<T> return type and keeps nested
                    // generics such as BaseResponse<CategoryData> for Gson. The method must
                    // therefore return a parameterized type.
                    Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                    // Each ApiService method takes exactly one map, so args[0] is that map.
                    @SuppressWarnings("unchecked") Map<String, String> params = (Map<String, String>) args[0];
                    // fromCallable waits for subscription before posting and emits any thrown
                    // exception, such as an HTTP error status from getInputStream, as onError.
                    return Observable.fromCallable(() -> post(url, params, type));
                });
    }

    private static Object post(String url, Map<String, String> params, Type type) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Joins url-encoded pairs with &, with none before the first: {a=1, b=x y} gives
            // a=1&b=x+y. Pairs follow the map's iteration order, and a null value throws in
            // encode.
            body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Gson reads straight from the response stream into the proxy's target type.
                return GSON.fromJson(in, type);
            }
        } finally {
            // Runs even when writing or reading throws, so the connection is always disconnected.
            connection.disconnect();
        }
    }
}
