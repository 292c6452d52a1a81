// Stand-in for the ad service's load error (code and message).
package d.c.b.b.a;

public class k {
    public final int code;
    public final String message;

    public k(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
