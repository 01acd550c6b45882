// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the worker, keeping the tasks it is given.
package J0;

import java.util.ArrayList;
import java.util.List;

public class u0_2 {
    public final List<Runnable> queued = new ArrayList<>();

    public void v(Runnable task) {
        // The task is only added to queued and is never run here, whereas the library's worker
        // runs the tasks it is given on its own thread.
        queued.add(task);
    }
}
