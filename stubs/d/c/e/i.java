// Stand-in for com.google.gson.Gson (shrunk name): hands on to the real Gson.
package d.c.e;

import com.google.gson.Gson;

public class i {
    public final Gson gson = new Gson();

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String f(Object value) {
        return gson.toJson(value);
    }
}
