package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrilin.punch.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import coin.CoinServer;
import content.ContentServer;
import exchange.ExchangeServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: starts the stand-in servers, points the app at them, launches the app as Android
 * would (Robolectric creates the manifest's Application, App; then the launcher activity is
 * started), follows the screens the app opens, prints the visible texts of the screen shown and
 * writes a PNG of it to target/app-host.png. With -Dhost.later=true it is a later start (the
 * install's first one opens the hot tag picker).
 */
public class AppHost {
    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, which reads it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when the run passed; exiting also ends any server threads still
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * A JUnit test so that Robolectric's runner builds the Android environment; main() runs it
     * through JUnitCore.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            ContentServer content = ContentServer.start();
            CoinServer coins = CoinServer.start();
            ExchangeServer exchange = ExchangeServer.start();
            // The app is already created here; the settings only have to be in place before the
            // launcher activity starts.
            content.applySettings(app);
            coins.applySettings();
            exchange.applySettings();
            // Unset or anything but "true" leaves the first-launch path.
            if (Boolean.getBoolean("host.later")) {
                App.firstLaunch = false;
            }
            Activity shown = launch(app).get();
            System.out.println("screen: " + shown.getClass().getName());
            for (String text : visibleTexts(shown.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            View root = shown.getWindow().getDecorView();
            // createBitmap throws when the width or height is 0, so this needs the screen laid out
            // by setup().
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/app-host.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath());
            // Reached only when every step passed; on an exception the servers run until
            // System.exit.
            content.stop();
            coins.stop();
            exchange.stop();
        }
    }

    /** Starts the manifest's launcher activity and follows the app's screens. */
    public static ActivityController<? extends Activity> launch(Application app) throws Exception {
        return follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the activity of the intent and then each one the app starts, as Android would, until
     * no other screen follows for 10 s of the app's time; returns the last one.
     */
    public static ActivityController<? extends Activity> follow(Application app, Intent intent) throws Exception {
        ActivityController<? extends Activity> current = start(intent);
        // Counts 100 ms rounds without a new screen: 100 rounds × 100 ms = 10 s of looper time,
        // restarted whenever an activity starts.
        int quiet = 0;
        while (quiet++ < 100) {
            idle(100);
            // Takes the intent off Robolectric's queue of started activities; null when none is
            // waiting.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                ActivityController<? extends Activity> previous = current;
                // Pause the old screen, start the new one, then stop the old one, in the order
                // Android uses.
                previous.pause();
                current = start(next);
                previous.stop();
                // Only a finishing screen is destroyed; any other stays stopped as if in the back
                // stack.
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
                quiet = 0;
            }
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // The intent must name an explicit component; getComponent() is null otherwise and this
        // throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper for the given time, giving the app's threads time to answer. */
    public static void idle(long millis) throws InterruptedException {
        // Real time for background threads and servers to answer; idleFor only advances the
        // looper's clock.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only TextViews that are shown, have some area on screen and hold text; parents come
        // before their children.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
