// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the measurement service client, keeping the component it binds and the tasks it is given.
package J0;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

public class y1_2 {
    public Object n;
    public boolean remoteService;
    public ComponentName boundComponent;
    public final List<Runnable> queued = new ArrayList<>();

    public void x(ComponentName component) {
        boundComponent = component;
    }

    public void m() {
    }

    public void n() {
    }

    public boolean t() {
        return remoteService;
    }

    public b2_2 C(boolean withMetadata) {
        return new b2_2();
    }

    public void A(Runnable task) {
        // The task is only added to queued and is never run, even when remoteService is true,
        // whereas the library's client runs a task once its service is connected.
        queued.add(task);
    }
}
