/*
 * Exercises TaskRunnable kind by kind under Robolectric. Each test wires a target object's fields
 * by hand and runs the runnable directly on the test thread. It then checks what the target
 * recorded: message lists, queued items, fields it set, or a flag raised by an overridden method.
 * Some targets are reached through the one-argument, boolean, OverloadTag or int-first
 * constructors instead of a kind number.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;

import J0.D1_2;
import J0.F1_2;
import J0.G;
import J0.G1_2;
import J0.V1_2;
import J0.e0;
import J0.n_2;
import J0.o_2;
import J0.t1_2;
import J0.w1_2;
import J0.x0_2;
import J0.x1_2;
import J0.y1_2;

import Y.b_2;
import Y.f_2;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import h.W_2;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each kind through a target built as its library hands it in. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Calls run directly, so every effect has happened when it returns.
     */
    private static void run(Object target, int kind) {
        new TaskRunnable(target, kind).run();
    }

    /** An analytics instance whose identity component and service client point back at it. */
    private x0_2 scion() {
        x0_2 scion = new x0_2(app);
        scion.z.n = scion;
        scion.service = new y1_2();
        scion.service.n = scion;
        return scion;
    }

    @Test
    public void measurementServiceKinds() {
        x0_2 scion = scion();
        x1_2 connection = new x1_2();
        connection.p = scion.service;
        // The one-argument constructor is expected to bind scion.service to this app's measurement
        // service component.
        new TaskRunnable(connection).run();
        assertEquals(new ComponentName(app, "com.google.android.gms.measurement.AppMeasurementService"), scion.service.boundComponent);

        P0.a_2 connected = new P0.a_2();
        connected.p = connection;
        // Kind 3 on a P0.a_2 holding the connection in p is expected to leave a w1_2 first in
        // scion.t.queued.
        run(connected, 3);
        assertTrue(scion.t.queued.get(0) instanceof w1_2);

        G1.g_2 scheduler = new G1.g_2();
        scheduler.b = scion;
        run(scheduler, 6);
        assertEquals(G.D.a(null), scion.H.minimumLatencyMillis);

        boolean[] uploaded = {false};
        // The override records the call, so the test can see that the boolean constructor reached
        // N through the e0 wrapper.
        V1_2 controller = new V1_2(scion) {
            @Override
            public void N() {
                uploaded[0] = true;
            }
        };
        new TaskRunnable(new e0(controller), true).run();
        assertTrue(uploaded[0]);
    }

    /**
     * Runs kind 4 on an event whose o and n fields are 1234 and 99, with a tracker whose callback
     * captures the elapsed millis it receives; the asserts below trace each value back to one of
     * those fields.
     */
    private static G1_2 background(x0_2 scion, long[] sessionEnd) {
        G1_2 tracker = new G1_2();
        tracker.n = scion;
        tracker.s = new F1_2() {
            @Override
            public void a(boolean first, boolean second, long elapsedMillis) {
                sessionEnd[0] = elapsedMillis;
            }
        };
        P0.a_2 holder = new P0.a_2();
        holder.p = tracker;
        D1_2 event = new D1_2();
        event.p = holder;
        event.o = 1234L;
        event.n = 99L;
        new TaskRunnable(event, 4).run();
        return tracker;
    }

    @Test
    public void goingToTheBackgroundMarksLogsAndSchedulesTheBatchUpload() {
        x0_2 scion = scion();
        long[] sessionEnd = {0};
        assertTrue(background(scion, sessionEnd).q);
        assertEquals(Arrays.asList("Application going to the background"), scion.s.z.messages);
        assertTrue(scion.r.F.value);
        assertEquals(1234L, sessionEnd[0]);
        assertEquals(Arrays.asList("Application backgrounded at: timestamp_millis: 99"), scion.s.y.messages);
        assertTrue(scion.service.queued.get(0) instanceof t1_2);
        // With no package match, the latency comes from G.E.a(null) instead of the 1000 ms checked
        // below.
        assertEquals(G.E.a(null), scion.H.minimumLatencyMillis);

        // A matching package keeps the 1000 ms default; an old remote service is not notified.
        x0_2 matching = scion();
        matching.v.packageMatches = true;
        matching.service.remoteService = true;
        matching.v.serviceVersion = 242599;
        background(matching, sessionEnd);
        assertEquals(1000L, matching.H.minimumLatencyMillis);
        assertEquals(Arrays.asList("[sgtm] Scheduling batch upload with minimum latency in millis: 1000"), matching.s.A.messages);
        assertTrue(matching.service.queued.isEmpty());
    }

    @Test
    public void uploadControllerDeletesStaleTriggerUrisAndKeepsTheFirstRunTime() {
        x0_2 scion = scion();
        V1_2 controller = new V1_2(scion);
        SQLiteDatabase database = new n_2(controller).b0();
        // The test creates only the one table the run touches, in the database obtained through
        // n_2.
        database.execSQL("create table trigger_uris (timestamp_millis integer)");
        long now = System.currentTimeMillis();
        // Rows sit 8 days before now, at now and 8 days after now; only the row at now is expected
        // to survive, so rows far off on either side count as stale.
        database.execSQL("insert into trigger_uris values (?), (?), (?)", new Object[]{now - 8 * 86400000L, now, now + 8 * 86400000L});

        new TaskRunnable(controller, new OverloadTag()).run();
        assertTrue(controller.z.get());
        assertEquals(1, DatabaseUtils.queryNumEntries(controller.p.b0(), "trigger_uris"));
        assertEquals(Arrays.asList("UploadController is now fully initialized", "Deleted stale trigger uris. rowsDeleted: 2"), scion.s.A.messages);
        // The first run stores a time no earlier than the test's start.
        assertTrue(controller.v.u.a() >= now);

        // With 42 stored beforehand, a second run leaves it alone, so the time is written only
        // once.
        controller.v.u.b(42L);
        new TaskRunnable(controller, new OverloadTag()).run();
        assertEquals(42L, controller.v.u.a());
    }

    @Test
    public void triggerRegistrationOnlyForAnEligibleApp() {
        x0_2 scion = scion();
        run(scion, 7);
        // Without eligibility the run only logs; with eligibility set to 1, it calls c on
        // scion.z.y and logs nothing more.
        assertEquals(Arrays.asList("registerTrigger called but app not eligible"), scion.s.v.messages);

        boolean[] cancelled = {false};
        scion.z.y = new o_2() {
            @Override
            public void c() {
                cancelled[0] = true;
            }
        };
        scion.v.eligibility = 1L;
        run(scion, 7);
        assertTrue(cancelled[0]);
        assertEquals(1, scion.s.v.messages.size());
    }

    @Test
    public void kinds8And18ThrowAndKind9RunsItsRunnable() {
        // Kind 8 is expected to throw IllegalStateException for a plain N.i_2, and the two-object
        // constructor with these u0 objects is expected to throw NullPointerException.
        assertThrows(IllegalStateException.class, () -> run(new N.i_2(), 8));
        assertThrows(NullPointerException.class, () -> new TaskRunnable(new u0.f_2(), new u0.s_2()).run());
        boolean[] ran = {false};
        Runnable wrapped = () -> ran[0] = true;
        TaskRunnable wrapper = new TaskRunnable(wrapped, 9);
        wrapper.run();
        assertTrue(ran[0]);
        // Kind 9 forwards both run and toString to the wrapped runnable.
        assertEquals(wrapped.toString(), wrapper.toString());
    }

    @Test
    public void fastScrollerHidesOverHalfASecondFromStates1And2Only() {
        f_2 scroller = new f_2();
        run(scroller, 10);
        // From state 0, nothing changes.
        assertEquals(0, scroller.v);

        scroller.u.start();
        // The animator is started and run out first; after state 2 is set, kind 10 is expected to
        // leave it running again with a 500 ms duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroller.v = 2;
        run(scroller, 10);
        assertEquals(3, scroller.v);
        assertEquals(500, scroller.u.getDuration());
        assertTrue(scroller.u.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After another second, the hide animation has run out to 0.
        assertEquals(0f, (Float) scroller.u.getAnimatedValue(), 0f);
    }

    @Test
    public void itemAnimatorMovesPendingMovesIntoARunningBatch() {
        RecyclerView view = new RecyclerView();
        // With no animator set, kind 11 returns without throwing.
        run(view, 11);
        b_2 animator = new b_2();
        view.Q = animator;
        run(view, 11);
        assertTrue(animator.j.isEmpty());

        animator.g.add("move");
        // The run ends in NullPointerException, yet by then the pending move has been taken out of
        // g and added to j as one batch.
        assertThrows(NullPointerException.class, () -> run(view, 11));
        assertTrue(animator.g.isEmpty());
        assertEquals(Collections.singletonList(Collections.singletonList("move")), animator.j);
    }

    @Test
    public void widgetKinds() {
        boolean[] called = {false, false};
        run(new StaggeredGridLayoutManager() {
            @Override
            public boolean J() {
                return called[0] = true;
            }
        }, 12);
        assertTrue(called[0]);

        Toolbar toolbar = new Toolbar();
        // Kind 14 must complete with no n, and then with an n that has no F; only after F is set
        // is j expected to be called.
        run(toolbar, 14);
        toolbar.n = new ActionMenuView();
        run(toolbar, 14);
        toolbar.n.F = new h.i_2() {
            @Override
            public boolean j() {
                return called[1] = true;
            }
        };
        run(toolbar, 14);
        assertTrue(called[1]);
    }

    @Test
    public void dropDownListRefreshesItsDrawableStateOnceHoverIsResolved() {
        W_2 list = new W_2(app);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xff0000ff));
        background.addState(new int[0], new ColorDrawable(0xffffffff));
        list.setBackground(background);
        // With y set, setPressed leaves the background without the pressed state, as the next
        // assert shows.
        list.y = () -> { };
        list.setPressed(true);
        assertFalse(pressed(background.getState()));

        run(list, 13);
        // Kind 13 clears y and refreshes the drawable state, so the pressed state shows.
        assertNull(list.y);
        assertTrue(pressed(background.getState()));
    }

    private static boolean pressed(int[] state) {
        for (int value : state) {
            if (value == android.R.attr.state_pressed) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void playServicesKinds() {
        boolean[] handled = {false};
        u0.h_2 connection = new u0.h_2() {
            @Override
            public void h() {
                handled[0] = true;
            }
        };
        run(connection, 16);
        assertTrue(handled[0]);

        connection.b = new t0.a_2();
        S0.b_2 signedOut = new S0.b_2();
        signedOut.o = connection;
        run(signedOut, 17);
        // The reason text names the class of connection.b.
        assertEquals("t0.a_2 disconnecting because it was signed out.", connection.b.disconnectReason);

        new TaskRunnable(0, new h1.c_2()).run();
        // Kind 19 on a plain Object target ends in ClassCastException.
        assertThrows(ClassCastException.class, () -> run(new Object(), 19));
    }
}
