/*
 * Re-runs the application's onCreate against whatever the preferences hold, then checks what
 * startup loads from the backend. It observes this through the managers' state and through the
 * events posted on the default EventBus. A Recorder is registered before each test and
 * unregistered after it, and because loading is asynchronous every test waits with await before
 * asserting. Three starts are covered: no session, a valid stored token, and a token after which
 * the session ends.
 */
package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrivel.muniu.logistics.bean.Area;
import com.cyrivel.muniu.logistics.bean.User;
import com.cyrivel.muniu.logistics.event.ConfigEvent;
import com.cyrivel.muniu.logistics.event.MotorcadeEvent;
import com.cyrivel.muniu.logistics.event.UserEvent;
import com.cyrivel.muniu.logistics.event.VersionEvent;
import com.cyrivel.muniu.logistics.util.GsonHolder;
import com.cyrivel.muniu.logistics.util.PreferencesHelper;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What the application loads when it starts, as a new process does: MuniuApplication.onCreate
 * runs again on what the preferences hold.
 */
public class StartupLoadingTest extends AppTestCase {

    /**
     * Keeps every ConfigEvent, VersionEvent, UserEvent and MotorcadeEvent posted while it is
     * registered, in arrival order; other event types are not recorded.
     */
    public static class Recorder {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(ConfigEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(VersionEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(UserEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(MotorcadeEvent event) {
            events.add(event);
        }

        /**
         * True as soon as any recorded event is an instance of the type, so a subclass also
         * counts; how many arrived and in what order is ignored.
         */
        boolean got(Class<?> type) {
            for (Object event : events) if (type.isInstance(event)) return true;
            return false;
        }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void listen() {
        EventBus.getDefault().register(recorder);
    }

    /**
     * The default bus is process-wide, so without this the recorder of an earlier test would stay
     * subscribed and keep collecting events from later tests.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(recorder);
    }

    /**
     * Blocks until the config manager's area stream for the parent code emits its first list, so
     * callers see what the manager holds at that moment.
     */
    private List<Area> areas(String parentCode) {
        return app().getConfigManager().getAreas(parentCode).blockingFirst();
    }

    @Test
    public void configVersionAndAreasComeFromTheStandIn() {
        // onCreate is called again on the application that already exists, to repeat what a new
        // process does at start.
        app().onCreate();
        // The three loads finish independently, so the wait covers all of them; the image server
        // check waits for the loaded config, not just for a non-null one.
        await(() -> app().getConfigManager().getVersionInfo() != null && areas("0").size() == 3
                && !app().getConfigManager().getConfig().getHost().getImageServer().isEmpty());
        assertEquals(true, recorder.got(ConfigEvent.class) && recorder.got(VersionEvent.class));
        assertEquals(backend.url() + "img/", app().getConfigManager().getConfig().getHost().getImageServer());
        assertEquals(10102, app().getConfigManager().getVersionInfo().getVersionCode());
        assertEquals("310100", areas("310000").get(0).getCode());
        // Without a session nothing of the user is asked for.
        assertEquals(false, recorder.got(UserEvent.class) || recorder.got(MotorcadeEvent.class));
    }

    @Test
    public void aStoredSessionLoadsTheUserTheFleetAndThePersonalConfig() {
        JsonObject user = backend.user(1001);
        PreferencesHelper.setToken(app(), backend.issueToken(user, true));
        PreferencesHelper.setUser(app(), GsonHolder.getGson().fromJson(user, User.class));
        // The rename happens after the copy in preferences was made, so the assertion below can
        // only pass if startup takes the user from the backend rather than from preferences.
        user.addProperty("u_name", "Captain Wu");
        app().onCreate();
        await(() -> recorder.got(UserEvent.class) && recorder.got(MotorcadeEvent.class)
                && app().getSessionManager().getPercentConfig().getGasCardRechargePercentList().size() == 3);
        assertEquals("Captain Wu", app().getSessionManager().getCurrentUser().getName());
        assertEquals("Sample Fleet", app().getSessionManager().getMotorcade().getMotorcadeInfo().getName());
    }

    @Test
    public void aSessionTheStandInHasEndedIsClosed() {
        // With this token the test expects startup to end the session.
        PreferencesHelper.setToken(app(), "ended");
        PreferencesHelper.setUser(app(), GsonHolder.getGson().fromJson(backend.user(1001), User.class));
        app().onCreate();
        await(() -> !app().getSessionManager().isLoggedIn());
        // Once the session is closed, the token preference reads back as the empty string and the
        // stored user as null.
        assertEquals("", PreferencesHelper.getToken(app()));
        assertNull(PreferencesHelper.getUser(app()));
    }
}
