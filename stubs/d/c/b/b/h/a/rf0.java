// Stand-in for the ad service's background executors: each task runs on a new thread.
package d.c.b.b.h.a;

import java.util.concurrent.Executor;

public class rf0 {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable task) {
            new Thread(task).start();
        }
    };
    public static final Executor b = a;
}
