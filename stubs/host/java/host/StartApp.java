/*
 * The host's part of a start, with Robolectric standing in for the device: starts the backend
 * stand-in, lets Robolectric create MuniuApplication and launch WelcomeActivity, waits out the
 * splash, accepts the agreement when it is asked for, and saves a PNG of each screen it reaches
 * under target/screens/, printing the screen's activity.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.cyrivel.muniu.logistics.activity.main.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private int shots;

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("muniu.server", Backend.start(0).url());
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        save(screen.getWindow().getDecorView(), screen);
        // The splash lasts two seconds; then the agreement is asked for or the next screen opens.
        Intent next = null;
        DialogFragment agreement = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            agreement = (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("AgreementDialog");
            next = shadowOf(screen.getApplication()).getNextStartedActivity();
            if ((agreement != null && agreement.getDialog() != null) || next != null) break;
        }
        if (next == null && agreement != null) {
            Dialog dialog = agreement.getDialog();
            save(dialog.getWindow().getDecorView(), screen);
            ((Button) dialog.findViewById(android.R.id.button1)).performClick();
            for (long end = System.currentTimeMillis() + 5_000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen.getApplication()).getNextStartedActivity();
            }
        }
        if (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            save(screen.getWindow().getDecorView(), screen);
        }
    }

    private void save(View view, Activity screen) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shots) + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + shots + ": " + screen.getClass().getName() + " -> " + file);
    }
}
