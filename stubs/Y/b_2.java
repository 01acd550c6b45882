// Stand-in for the library's default item animator (no registry serves it under this name): its
// pending lists (e removals, f additions, g moves, h changes), the lists of running batches
// (i additions, j moves, k changes) and the move and change durations c and d.
package Y;

import java.util.ArrayList;

public class b_2 extends r_2 {
    public final ArrayList e = new ArrayList();
    public final ArrayList f = new ArrayList();
    public final ArrayList g = new ArrayList();
    public final ArrayList h = new ArrayList();
    public final ArrayList i = new ArrayList();
    public final ArrayList j = new ArrayList();
    public final ArrayList k = new ArrayList();
    public long c = 250;
    public long d = 250;
}
