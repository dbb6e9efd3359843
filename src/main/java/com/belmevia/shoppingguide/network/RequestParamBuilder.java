/*
 * Prepares params as the presenters' calls expect them. Each value is first Base64-encoded with
 * encodeParam. signParams then turns the map into strings and adds a timestamp and an MD5 sign
 * over the sorted pairs. Its result is the map every ApiService method takes.
 */
package com.belmevia.shoppingguide.network;

import android.content.Context;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class RequestParamBuilder {

    /** The protocol's encoding of a value: Base64 of its UTF-8 bytes. */
    public static String encodeParam(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The params as strings plus timestamp (seconds) and sign, the MD5 of "k1=v1&k2=v2..." over the sorted keys. */
    public static Map<String, String> signParams(Map<String, Object> map, Context context) {
        TreeMap<String, String> params = new TreeMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // String.valueOf turns a null value into the text null instead of throwing.
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Added before signing so the sign covers it; a caller key named timestamp is overwritten,
        // and the same goes for sign below.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // TreeMap iterates in key order, so cid, order, page, r and timestamp are signed in
            // that order. Values go in raw here, while the form body url-encodes them.
            text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as unsigned, and %032x keeps leading zeros
            // so the hex is always 32 characters.
            params.put("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
