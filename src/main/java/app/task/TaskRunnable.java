/*
 * Runs one of many unrelated tasks from a single Runnable, choosing the branch in run by kind.
 * Each constructor either takes kind from the caller or fixes it for its target's type, and run
 * casts target to whatever that branch expects. Kinds 0 and 15 repost this same instance at the
 * end of a pass, so one object drives a whole auto-scroll animation or a once-a-second
 * notification tick. Every other branch does its work once and returns. toString forwards to the
 * wrapped Runnable only for kind 9.
 */
package app.task;

import J0.A1_2;
import J0.D1_2;
import J0.F1_2;
import J0.F_2;
import J0.G;
import J0.G1_2;
import J0.L1_2;
import J0.P0_2;
import J0.V1_2;
import J0.Y_2;
import J0.Z1_2;
import J0.b2_2;
import J0.c0_2;
import J0.d1_2;
import J0.e0;
import J0.g0_2;
import J0.j0_2;
import J0.l0_2;
import J0.n_2;
import J0.o_2;
import J0.q0_2;
import J0.t1_2;
import J0.u0_2;
import J0.w1_2;
import J0.x0_2;
import J0.x1_2;
import J0.y1_2;

import Y.r_2;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.schedule.DuringClassProgress;

import com.example.university_timetable.LiveUpdateService;
import com.google.android.gms.internal.measurement.LiveUpdateScheduler;

import h.W_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import u0.s_2;

import v0.v_2;

// Shared runnable whose behaviour is selected by kind.
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction and read on every run and toString; it alone decides how target is
     * cast.
     */
    public final int kind;
    /**
     * Typed as Object, so a kind paired with the wrong target type still constructs and fails with
     * ClassCastException only when run reaches the cast.
     */
    public final Object target;

    /**
     * The caller supplies kind directly; AutoScrollListener passes itself with kind 0 to get its
     * animation-frame runnable.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only target is kept and kind is fixed at 18; client is not stored.
     */
    public TaskRunnable(u0.f_2 client, s_2 target) {
        kind = 18;
        this.target = target;
    }

    /**
     * The flag does not affect the result; kind is always 1, whose branch calls N on target.a.
     */
    public TaskRunnable(e0 target, boolean flag) {
        kind = 1;
        this.target = target;
    }

    /**
     * requireNonNull makes a null target fail here rather than later inside run.
     */
    public TaskRunnable(x1_2 target) {
        kind = 2;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * The tag argument only picks this overload; kind is 5 and a null target fails at once.
     */
    public TaskRunnable(V1_2 target, OverloadTag tag) {
        kind = 5;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * Kind 19 has no case of its own, so run handles it in the default branch; value is not kept.
     */
    public TaskRunnable(int value, h1.c_2 target) {
        kind = 19;
        this.target = target;
    }

    @Override
    public final void run() {
        // Default minimum upload latency for kind 4, kept unless that branch reads a configured
        // value instead.
        long latencyMillis = 1000L;
        // Stays null except in kind 15 during the "duringClass" stage.
        DuringClassProgress classProgress = null;
        Object target = this.target;
        switch (kind) {
            // One animation frame of AutoScrollListener; it does nothing unless onTouch has set
            // isScrolling.
            case 0:
                {
                    AutoScrollListener autoScrollListener = (AutoScrollListener) target;
                    if (autoScrollListener.isScrolling) {
                        ScrollState state = autoScrollListener.state;
                        // onTouch sets pendingStart together with isScrolling, and the first frame
                        // resets the timing here. If ACTION_UP arrives before this frame,
                        // updateScrollState sees pendingStart and clears isScrolling, so the
                        // release cancels a scroll that never began.
                        if (autoScrollListener.pendingStart) {
                            autoScrollListener.pendingStart = false;
                            long start = state.startTime = AnimationUtils.currentAnimationTimeMillis();
                            state.stopTime = -1L;
                            state.lastFrameTime = start;
                            state.stopValue = 0.5F;
                        }

                        // Keeps scrolling until the release ramp has run out and while the list
                        // can still move in the sign of velocityY. stopTime is -1 until
                        // updateScrollState runs on release; with stopTime 10000 and
                        // effectiveRampDown 300 the frames stop after 10300 ms. Otherwise
                        // isScrolling is cleared and nothing is reposted, which ends the loop.
                        if (!(state.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.effectiveRampDown) && autoScrollListener.canScroll()) {
                            // Sent once per down gesture, since ACTION_DOWN sets needsCancelEvent
                            // again, so the list abandons its own handling of the touch before it
                            // is scrolled programmatically.
                            if (autoScrollListener.needsCancelEvent) {
                                autoScrollListener.needsCancelEvent = false;
                                long now = SystemClock.uptimeMillis();
                                MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                                autoScrollListener.listView.onTouchEvent(e);
                                e.recycle();
                            }

                            // lastFrameTime is set on the first frame through the pendingStart
                            // path; zero means that path never ran, so no elapsed time can be
                            // measured.
                            if (state.lastFrameTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }

                            final long now = AnimationUtils.currentAnimationTimeMillis();
                            final float reflectedScale = state.getValueAt(now);
                            // Stores the new frame time before scrolling, so the next frame's t
                            // covers only the time since this one.
                            final long t = now - state.lastFrameTime;
                            state.lastFrameTime = now;

                            // 4v(1-v) is 0 at v=0 and v=1 and peaks at 1 when v=0.5, the value the
                            // first frame stores in stopValue; v=0.25 gives 0.75.
                            final float quadraticScale = (-4 * reflectedScale * reflectedScale + 4 * reflectedScale);
                            // velocityY is in pixels per millisecond, bounded by
                            // computeScrollDelta between minimumVelocity and maximumVelocity. For
                            // example, t=16, scale 1 and velocityY 1.575 give 25.2 pixels.
                            final float deltaY = t * quadraticScale * state.velocityY;

                            // The int cast truncates toward zero, so 25.2 scrolls 25 pixels and
                            // the fraction is dropped each frame.
                            autoScrollListener.scrollTarget.scrollListBy((int) deltaY);
                            // Reposts this same instance for the next animation frame; the loop
                            // ends only through the else branch or a cleared isScrolling.
                            autoScrollListener.listView.postOnAnimation(this);
                        } else {
                            autoScrollListener.isScrolling = false;
                        }
                    }
                    return;
                }
            // Calls N on the object reached through target.a.
            case 1:
                ((e0) target).a.N();
                return;
            // Passes service.x a ComponentName built from the context held by service.n and a
            // fixed service class name.
            case 2:
                {
                    y1_2 service = ((x1_2) target).p;
                    Context context = ((x0_2) service.n).n;
                    service.x(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                    return;
                }
            // Follows target.p.p to the service, then posts a w1_2 task for it to the worker t
            // after x0_2.l has been given that worker.
            case 3:
                {
                    y1_2 service = ((x1_2) ((P0.a_2) target).p).p;
                    u0_2 worker = ((x0_2) service.n).t;
                    x0_2.l(worker);
                    worker.v(new w1_2(service, 0));
                    return;
                }
            // Handles a move to the background. It logs the timestamp and stores true in prefs.F,
            // then sets tracker.q. Unless config.A() is true, it closes the session with the
            // elapsed time in event.o. It may then notify the service and schedule a batch upload.
            // Throughout, each value is passed to an x0_2.i/j/k/l call before it is used.
            case 4:
                {
                    D1_2 event = (D1_2) target;
                    G1_2 tracker = (G1_2) event.p.p;
                    tracker.m();
                    x0_2 scion = (x0_2) tracker.n;
                    Y_2 log = scion.s;
                    x0_2.l(log);
                    log.z.a("Application going to the background");
                    j0_2 prefs = scion.r;
                    x0_2.j(prefs);
                    prefs.F.b(true);
                    tracker.m();
                    tracker.q = true;
                    J0.g_2 config = scion.q;
                    if (!config.A()) {
                        long elapsed = event.o;
                        F1_2 session = tracker.s;
                        session.a(false, false, elapsed);
                        session.c.c();
                    }
                    Y_2 backgroundLog = scion.s;
                    x0_2.l(backgroundLog);
                    backgroundLog.y.b(event.n, "Application backgrounded at: timestamp_millis");
                    d1_2 identity = scion.z;
                    x0_2.k(identity);
                    identity.m();
                    identity.n();
                    x0_2 identityScion = (x0_2) identity.n;
                    y1_2 service = identityScion.o();
                    service.m();
                    service.n();
                    // The labeled block skips the t1_2 call only when service.t() is true and
                    // utils.S() is below 242600. In every other case A runs with the info from
                    // C(true).
                    notifyService: {
                        if (service.t()) {
                            Z1_2 utils = ((x0_2) service.n).v;
                            x0_2.j(utils);
                            if (utils.S() < 242600) {
                                break notifyService;
                            }
                        }
                        y1_2 currentService = identityScion.o();
                        currentService.m();
                        currentService.n();
                        b2_2 info = currentService.C(true);
                        currentService.A(new t1_2(currentService, info, 2));
                    }
                    // When config.w(null, G.N0) is true, an upload is scheduled. latencyMillis
                    // stays 1000 if utils.M returns true for this package; otherwise config.t
                    // supplies it.
                    if (config.w(null, G.N0)) {
                        Z1_2 utils = scion.v;
                        x0_2.j(utils);
                        Context context = scion.n;
                        if (!utils.M(context.getPackageName(), config.p)) {
                            latencyMillis = config.t(context.getPackageName(), G.E);
                        }
                        x0_2.l(backgroundLog);
                        backgroundLog.A.b(latencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis");
                        x0_2.i(scion.H);
                        scion.H.q(latencyMillis);
                    }
                    return;
                }
            // Builds the upload components in a fixed order, calling o() on each before it is
            // assigned. It warns if E and F differ afterwards, then sets z. Next it prepares the
            // store and prunes stale trigger rows, stamps a first-run time if none is stored, and
            // finally calls N.
            case 5:
                {
                    V1_2 controller = (V1_2) target;
                    controller.f().m();
                    controller.x = new l0_2(controller);
                    n_2 store = new n_2(controller);
                    store.o();
                    controller.p = store;
                    J0.g_2 config = controller.d0();
                    q0_2 configSource = controller.n;
                    v_2.f(configSource);
                    config.q = configSource;
                    A1_2 uploadState = new A1_2(controller);
                    uploadState.o();
                    controller.v = uploadState;
                    J0.c_2 uploadCache = new J0.c_2(controller);
                    uploadCache.o();
                    controller.s = uploadCache;
                    c0_2 uploadComponent = new c0_2(controller, 1);
                    uploadComponent.o();
                    controller.u = uploadComponent;
                    L1_2 uploadScheduler = new L1_2(controller);
                    uploadScheduler.o();
                    controller.r = uploadScheduler;
                    controller.q = new e0(controller);
                    if (controller.E != controller.F) {
                        Y_2 log = controller.c();
                        log.s.c(controller.E, controller.F, "Not all upload components initialized");
                    }
                    controller.z.set(true);
                    controller.c().A.a("UploadController is now fully initialized");
                    controller.f().m();
                    n_2 storeToPrepare = controller.p;
                    V1_2.T(storeToPrepare);
                    storeToPrepare.w();
                    n_2 triggerStore = controller.p;
                    V1_2.T(triggerStore);
                    triggerStore.m();
                    triggerStore.n();
                    if (triggerStore.T()) {
                        F_2 triggerUriMaxAge = G.v0_3;
                        // A max age of 0 turns pruning off entirely.
                        if ((Long) triggerUriMaxAge.a(null) != 0L) {
                            SQLiteDatabase database = triggerStore.b0();
                            x0_2 scion = (x0_2) triggerStore.n;
                            scion.x.getClass();
                            // The cast makes the bound string compare as a number. The condition
                            // removes rows timestamped too far in the past or in the future. With
                            // now=5000 and max age 1000, timestamps 3500 and 6200 are deleted and
                            // 4200 is kept.
                            int rowsDeleted = database.delete("trigger_uris",
                                    "abs(timestamp_millis - ?) > cast(? as integer)",
                                    new String[]{String.valueOf(System.currentTimeMillis()),
                                    String.valueOf(triggerUriMaxAge.a(null))});
                            if (rowsDeleted > 0) {
                                Y_2 log = scion.s;
                                x0_2.l(log);
                                log.A.b(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // A stored value of 0 means no first-run time yet, so the time is written only
                    // once and later runs keep it.
                    if (controller.v.u.a() == 0L) {
                        g0_2 firstRunTime = controller.v.u;
                        controller.d().getClass();
                        firstRunTime.b(System.currentTimeMillis());
                    }
                    controller.N();
                    return;
                }
            // Calls H.q with the value read from G.D.
            case 6:
                {
                    x0_2 scion = (x0_2) ((G1.g_2) target).b;
                    x0_2.i(scion.H);
                    scion.H.q((Long) G.D.a(null));
                    return;
                }
            // Only when utils.H() returns 1 is a new registration started. It first calls c() on
            // any earlier pending identity.y, then runs a P0_2 task on a new thread so the caller
            // is not blocked. Otherwise it only logs that the app is not eligible.
            case 7:
                {
                    x0_2 scion = (x0_2) target;
                    Z1_2 utils = scion.v;
                    x0_2.j(utils);
                    utils.m();
                    if (utils.H() == 1L) {
                        d1_2 identity = scion.z;
                        x0_2.k(identity);
                        identity.m();
                        o_2 pending = identity.y;
                        if (pending != null) {
                            pending.c();
                        }
                        x0_2.k(identity);
                        P0_2 registerTask = new P0_2(identity, 3);
                        new Thread(registerTask).start();
                    } else {
                        Y_2 log = scion.s;
                        x0_2.l(log);
                        log.v.a("registerTrigger called but app not eligible");
                    }
                    return;
                }
            case 8:
                {
                    ((N.i_2) target).getClass();
                    throw new IllegalStateException("FragmentManager has not been attached to a host.");
                }
            // Plain delegation to a wrapped Runnable; toString forwards the same way for this
            // kind.
            case 9:
                ((Runnable) target).run();
                return;
            // Starts the fade-out of Y.f_2's animator. In state 1 the running animation is
            // cancelled first, state 2 goes straight on, and any other state returns unchanged. It
            // then sets state 3 and animates from the current value down to 0 over 500 ms, so a
            // value of 0.6 falls to 0 in half a second.
            case 10:
                {
                    Y.f_2 scroller = (Y.f_2) target;
                    int animationState = scroller.v;
                    ValueAnimator animator = scroller.u;
                    if (animationState != 1) {
                        if (animationState != 2) {
                            return;
                        }
                    } else {
                        animator.cancel();
                    }
                    scroller.v = 3;
                    animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                    animator.setDuration(500);
                    animator.start();
                    return;
                }
            // Acts only when the RecyclerView's Q is set; with all four pending lists empty,
            // nothing changes.
            case 11:
                {
                    r_2 itemAnimator = ((RecyclerView) target).Q;
                    if (itemAnimator != null) {
                        Y.b_2 animator = (Y.b_2) itemAnimator;
                        ArrayList pendingRemovals = animator.e;
                        boolean removalsEmpty = pendingRemovals.isEmpty();
                        ArrayList pendingMoves = animator.g;
                        boolean movesEmpty = pendingMoves.isEmpty();
                        ArrayList pendingChanges = animator.h;
                        boolean changesEmpty = pendingChanges.isEmpty();
                        ArrayList pendingAdditions = animator.f;
                        boolean additionsEmpty = pendingAdditions.isEmpty();
                        if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                            Iterator iterator = pendingRemovals.iterator();
                            if (iterator.hasNext()) {
                                iterator.next().getClass();
                                throw new ClassCastException();
                            }
                            pendingRemovals.clear();
                            if (!movesEmpty) {
                                ArrayList list = new ArrayList<>();
                                list.addAll(pendingMoves);
                                ArrayList movesList = animator.j;
                                movesList.add(list);
                                pendingMoves.clear();
                                if (!removalsEmpty) {
                                    T.a_2.p(list.get(0));
                                    throw null;
                                }
                                Iterator listIterator = list.iterator();
                                if (listIterator.hasNext()) {
                                    T.a_2.p(listIterator.next());
                                    throw null;
                                }
                                list.clear();
                                movesList.remove(list);
                            }
                            if (!changesEmpty) {
                                ArrayList list = new ArrayList<>();
                                list.addAll(pendingChanges);
                                ArrayList changesList = animator.k;
                                changesList.add(list);
                                pendingChanges.clear();
                                if (!removalsEmpty) {
                                    T.a_2.p(list.get(0));
                                    throw null;
                                }
                                Iterator listIterator = list.iterator();
                                if (listIterator.hasNext()) {
                                    T.a_2.p(listIterator.next());
                                    throw null;
                                }
                                list.clear();
                                changesList.remove(list);
                            }
                            if (!additionsEmpty) {
                                ArrayList list = new ArrayList<>();
                                list.addAll(pendingAdditions);
                                ArrayList additionsList = animator.i;
                                additionsList.add(list);
                                pendingAdditions.clear();
                                if (!removalsEmpty || !movesEmpty || !changesEmpty) {
                                    Math.max(!movesEmpty ? animator.c : 0L, !changesEmpty ? animator.d : 0L);
                                    list.get(0).getClass();
                                    throw new ClassCastException();
                                }
                                Iterator listIterator = list.iterator();
                                if (listIterator.hasNext()) {
                                    listIterator.next().getClass();
                                    throw new ClassCastException();
                                }
                                list.clear();
                                additionsList.remove(list);
                            }
                        }
                    }
                    return;
                }
            case 12:
                {
                    ((StaggeredGridLayoutManager) target).J();
                    return;
                }
            // Clears y, then calls drawableStateChanged so the view recomputes its drawable state
            // without it.
            case 13:
                {
                    W_2 listView = (W_2) target;
                    listView.y = null;
                    listView.drawableStateChanged();
                    return;
                }
            // Calls j on the presenter only when both the menu view and its presenter exist.
            case 14:
                {
                    ActionMenuView menuView = ((Toolbar) target).n;
                    if (menuView != null) {
                        h.i_2 presenter = menuView.F;
                        if (presenter != null) {
                            presenter.j();
                        }
                    }
                    return;
                }
            // One tick of the live notification. It stops on any of three conditions: a positive
            // timeout has passed, there is no current stage, or 30 s have passed since
            // endTimeMillis. In each case it tries to schedule the next session and calls
            // stopUpdates only if that fails. Otherwise it refreshes the notification and reposts
            // itself.
            case 15:
                {
                    long currentTimeMillis = System.currentTimeMillis();
                    LiveUpdateService service = (LiveUpdateService) target;
                    String stage = service.currentStage(currentTimeMillis);
                    int timeoutMinutes = service.timeoutMinutes;
                    // The long literal keeps the multiply from overflowing int. A timeout of 90
                    // minutes stops 5,400,000 ms after startTimeMillis, and 0 or less disables
                    // this check.
                    if (timeoutMinutes > 0 && currentTimeMillis >= timeoutMinutes * 60000L + service.startTimeMillis) {
                        // Each stop path calls stopUpdates only when
                        // LiveUpdateScheduler.startOrScheduleNext returns false. None of the stop
                        // paths repost this runnable, so ticking ends either way.
                        if (!LiveUpdateScheduler.startOrScheduleNext(service.getApplicationContext(), true)) {
                            LiveUpdateService.stopUpdates(service);
                        }
                    } else if (stage == null) {
                        if (!LiveUpdateScheduler.startOrScheduleNext(service.getApplicationContext(), true)) {
                            LiveUpdateService.stopUpdates(service);
                        }
                    } else if (currentTimeMillis >= service.endTimeMillis + 30000L) {
                        if (!LiveUpdateScheduler.startOrScheduleNext(service.getApplicationContext(), true)) {
                            LiveUpdateService.stopUpdates(service);
                        }
                    } else {
                        String currentText = service.currentText(currentTimeMillis);
                        if (stage.equals("duringClass")) {
                            classProgress = service.classProgress(currentTimeMillis);
                        }
                        int progress;
                        // Progress is -1 whenever there is no class progress, i.e. outside
                        // "duringClass" or when classProgress returns null.
                        if (classProgress != null) {
                            progress = classProgress.progressUnits;
                        } else {
                            progress = -1;
                        }
                        String criticalTimeText;
                        // Falls back to currentText when there is no progress or its
                        // criticalTimeText is null, so the compared value is never null just
                        // because progress is missing.
                        if (classProgress == null || (criticalTimeText = classProgress.criticalTimeText) == null) {
                            criticalTimeText = currentText;
                        }
                        if (stage.equals("duringClass")) {
                            StringBuilder builder = new StringBuilder("tick stage=").append(stage).append(", currentText=")
                                    .append(currentText).append(", progress=").append(progress).append(", criticalTimeText=")
                                    .append(criticalTimeText).append(", elapsedMillis=");
                            long elapsedMillis = currentTimeMillis - service.startTimeMillis;
                            // Elapsed and remaining times are clamped at 0, so a tick before start
                            // or after end logs 0 instead of a negative value.
                            StringBuilder remainingBuilder = builder.append(elapsedMillis < 0L ? 0L : elapsedMillis).append(", remainingMillis=");
                            long remainingMillis = service.endTimeMillis - currentTimeMillis;
                            Log.d("LiveUpdateService", remainingBuilder.append(remainingMillis < 0L ? 0L : remainingMillis).toString());
                        }
                        // Notifies only when text, progress or critical text differ from the last
                        // tick, so an unchanged state posts nothing. The cached values are updated
                        // even when no NotificationManager is available.
                        if (!Objects.equals(currentText, service.lastText) || progress != service.lastProgress || !Objects.equals(criticalTimeText, service.lastCriticalTimeText)) {
                            service.lastText = currentText;
                            service.lastProgress = progress;
                            service.lastCriticalTimeText = criticalTimeText;
                            NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
                            if (notificationManager != null) {
                                notificationManager.notify(LiveUpdateService.NOTIFICATION_ID, service.buildNotification(currentText));
                            }
                        }
                        // Only this branch reposts, one second later, so every stop path ends the
                        // ticking.
                        service.handler.postDelayed(this, 1000L);
                    }
                    return;
                }
            // Calls h on the target.
            case 16:
                ((u0.h_2) target).h();
                return;
            // Passes i a message naming the client's runtime class followed by the sign-out
            // reason.
            case 17:
                {
                    t0.a_2 client = ((u0.h_2) ((S0.b_2) target).o).b;
                    client.i(client.getClass().getName().concat(" disconnecting because it was signed out."));
                    return;
                }
            case 18:
                throw null;
            default:
                {
                    Object value = ((h1.c_2) target).o;
                    return;
                }
        }
    }

    /**
     * Only kind 9 forwards to the wrapped Runnable's text; every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 9:
                return ((Runnable) target).toString();
            default:
                return super.toString();
        }
    }
}
