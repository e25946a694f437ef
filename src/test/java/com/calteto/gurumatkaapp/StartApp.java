/*
 * Runs one JUnit test as a launcher. Sign-in values are committed to preferences before the
 * activity is built, then the intent is assembled from system properties. The main looper is
 * pumped until the progress view hides, and the visible view tree is printed and drawn into a PNG.
 */
package com.calteto.gurumatkaapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.Properties;

/**
 * The start command's launcher (run by ./start, not by mvn -B test): Robolectric is the Android
 * host. Writes the sign-in stand-in's values (stubs/signin.properties) into the "Login"
 * preferences, launches the manifest's launcher activity (or the activity that -Dscreen names,
 * with the string extras of -Dextras="key=value;key=value"), waits for its answer from the backend, prints the texts on the screen and saves a screenshot to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Properties signIn = new Properties();
        // A missing stubs/signin.properties makes FileReader throw, so the run fails before
        // anything launches.
        try (Reader reader = new FileReader("stubs/signin.properties")) {
            signIn.load(reader);
        }
        SharedPreferences.Editor editor = app.getSharedPreferences("Login", Context.MODE_PRIVATE).edit();
        for (String key : signIn.stringPropertyNames()) {
            editor.putString(key, signIn.getProperty(key));
        }
        // commit writes synchronously, so the values are stored before the activity is built.
        editor.commit();

        String screen = System.getProperty("screen", "");
        // -Dscreen names a class relative to the application package name, e.g.
        // -Dscreen=WithdrawPoint; empty means the launcher activity.
        Intent intent = screen.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + screen);
        // Each entry splits at its first '=', so 'a=b=c' sets extra a to 'b=c'; entries without
        // '=', including the empty default, are skipped.
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();

        // Up to 100 rounds of running queued main-looper tasks and then sleeping 100 ms give
        // background work about ten seconds to post its result. The loop stops early once no
        // visible view with id progress exists.
        for (int i = 0; i < 100 && progressShows(activity); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Advances the paused looper clock by 500 ms so tasks posted with a delay up to then run
        // before capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    /**
     * Screens without a view of that id count as loaded.
     */
    private static boolean progressShows(Activity activity) {
        View progress = activity.findViewById(R.id.progress);
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    /**
     * Depth-first walk: isShown is false when the view or any ancestor is not visible, so hidden
     * subtrees are skipped whole. EditTexts and Buttons are TextViews and print too, one line
     * each, because newlines become spaces.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
