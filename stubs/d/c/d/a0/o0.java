// Stand-in for the push service's received message: s() data entries, t() the notice or null.
package d.c.d.a0;

import java.util.Map;

public class o0 {
    public final Map<String, String> data;
    public final b notice;

    public o0(Map<String, String> data, b notice) {
        this.data = data;
        this.notice = notice;
    }

    public Map<String, String> s() {
        return data;
    }

    public b t() {
        return notice;
    }

    /** A notice: a title, b body. */
    public static class b {
        public final String a;
        public final String b;

        public b(String title, String body) {
            a = title;
            b = body;
        }
    }
}
