package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cyrivel.muniu.logistics.bean.response.RespUser;
import com.cyrivel.muniu.logistics.util.GsonHolder;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against the backend stand-in, which starts once per sandbox and
 * is reset before every test. Timers of the app run on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static Backend backend;
    protected final TestScheduler clock = new TestScheduler();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("muniu.server", backend.url());
        }
    }

    @Before
    public void resetBackend() {
        backend.reset();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void closeScreens() {
        // runs what is still queued, e.g. ButterKnife's re-enabling of clicks, which would otherwise stay off for the next test
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        // The next test's application starts asking the stand-in before its @Before runs.
        backend.reset();
    }

    protected MuniuApplication app() {
        return (MuniuApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main thread until the condition holds; answers from the stand-in arrive on other
     * threads, so this waits for them up to ten seconds.
     */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(app(), type));
    }

    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Logs the seeded user in through the stand-in's own session and the app's SessionManager.
     */
    protected void login(long uSid) {
        JsonObject user = backend.user(uSid);
        JsonObject resp = new JsonObject();
        resp.addProperty("token", backend.issueToken(user, true));
        resp.add("user", user);
        app().getSessionManager().saveUser(GsonHolder.getGson().fromJson(resp, RespUser.class));
    }

    /** Scrolls the list to the row and lays it out; returns the row's holder. */
    protected RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row as a finger does, for lists that listen to touches rather than clicks. */
    protected void tapRow(RecyclerView list, int position) {
        View child = row(list, position).itemView;
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
