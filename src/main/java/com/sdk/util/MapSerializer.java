/*
 * Converts a String-to-Integer map to a single string and back. Each entry becomes the key, "#%#"
 * and the value, and entries are joined by "#@#". A '#' in a key is written as "&a1t2" when
 * serializing and restored when deserializing.
 */
package com.sdk.util;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 实现Map的格式化与还原
 */
public class MapSerializer {

    /**
     * Map序列化
     */
    public static String serialize(HashMap<String, Integer> values) {
        if (values == null || values.isEmpty()) {
            return null;
        }

        // For example, {a=1, b#c=2} gives "a#%#1#@#b&a1t2c#%#2", with entry order following
        // HashMap iteration.
        String result = "";
        Iterator<String> iterator = values.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Entries with a null key are skipped.
            if (key != null) {
                String fixedKey = key.replaceAll("#", "&a1t2");
                result = result + fixedKey + "#%#";
                result = result + values.get(key) + "#@#";
            }
        }

        // Strips the trailing "#@#"; if every key was null the result stays an empty string.
        if (result.length() >= 3) {
            result = result.substring(0, result.length() - 3);
        }

        return result;
    }

    /**
     * Map反序列化
     */
    public static HashMap<String, Integer> deserialize(String text) {
        HashMap<String, Integer> result = new HashMap<String, Integer>();

        if (text == null || text.length() == 0) {
            return result;
        }

        String[] pairs = text.split("#@#");
        for (String pair : pairs) {
            String[] entry = pair.split("#%#");
            // Pieces that don't split into exactly two parts are skipped; a value that is not an
            // integer makes parseInt throw NumberFormatException.
            if (entry.length == 2) {
                String key = entry[0].replaceAll("&a1t2", "#");// key中可能包含#，需要还原
                Integer value = Integer.parseInt(entry[1]);

                result.put(key, value);
            }
        }

        return result;
    }
}
