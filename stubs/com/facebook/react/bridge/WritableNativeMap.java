// Stand-in for React Native's WritableNativeMap: it keeps what is put in it.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * This stub is a plain HashMap, while React Native's keeps its data natively.
 */
public class WritableNativeMap extends HashMap<String, Object> implements WritableMap {
    @Override
    public void putString(String key, String value) {
        put(key, value);
    }
}
