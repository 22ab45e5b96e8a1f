/*
 * The app's JSON mapper under its minified name; hands on to Gson. Whole numbers are read as
 * Integer, as every caller casts them so.
 */
package c.b.b;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberStrategy;

public class q {
    private static final ToNumberStrategy INTEGER_OR_DOUBLE = in -> {
        String number = in.nextString();
        try {
            return Integer.valueOf(number);
        } catch (NumberFormatException e) {
            return Double.valueOf(number);
        }
    };

    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(INTEGER_OR_DOUBLE).create();

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String a(Object value) {
        return gson.toJson(value);
    }
}
