// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the log, whose loggers keep the lines they are given.
package J0;

import java.util.ArrayList;
import java.util.List;

public class Y_2 {
    public final Logger z = new Logger();
    public final Logger y = new Logger();
    public final Logger A = new Logger();
    public final Logger s = new Logger();
    public final Logger v = new Logger();

    public static class Logger {
        public final List<String> messages = new ArrayList<>();

        public void a(String message) {
            messages.add(message);
        }

        public void b(Object value, String message) {
            messages.add(message + ": " + value);
        }

        public void c(Object first, Object second, String message) {
            messages.add(message + ": " + first + ", " + second);
        }
    }
}
