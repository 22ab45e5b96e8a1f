/*
 * The app's JSON mapper under its minified name; hands on to Gson, so numbers in an untyped map
 * come back as Double.
 */
package c.b.b;

import com.google.gson.Gson;

public class q {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String a(Object value) {
        return gson.toJson(value);
    }
}
