// Stand-in for com.google.gson.Gson (shrunk name): hands on to the real Gson; empty or bad JSON reads as null.
package d.c.e;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class i {
    public final Gson gson = new Gson();

    public <T> T b(String json, Class<T> type) {
        if (json == null || json.isEmpty()) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String f(Object value) {
        return gson.toJson(value);
    }
}
