package com.teltarex.ddtplatform.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.MVP.Model.Bean.ResponseBean.Main_WelcomePageBean;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_SdCard_Info;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import gateway.Gateway;

/**
 * What the tests and the start runner share: the gateway on a free loopback port (the one setting
 * gateway.port points the app at it), the manifest's permissions granted as a user would, and
 * following the program's own navigation screen by screen.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The gateway, started once per JVM (by AppTestRunner, before the app reads the setting). */
    public static synchronized Gateway gateway() {
        if (Gateway.current() == null) {
            try {
                Gateway.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return Gateway.current();
    }

    /** Allows every permission that the manifest asks for. */
    public static void grantAllPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
    }

    /** Runs the main looper, letting background requests answer, until the condition holds. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Waits until the start image that a welcome page's launch downloads is saved under that
     * page's files: the download's last step, so that it does not run on into the next test.
     */
    public static boolean startImageSaved(Activity welcome) {
        String own = new File(welcome.getFilesDir(), "welcomePage/FB8C00.png").getAbsolutePath();
        return waitUntil(() -> {
            Main_WelcomePageBean saved = Main_SharePer_SdCard_Info.sharePre_GetWelcomePageBean();
            return saved != null && own.equals(saved.getUrl());
        }, 5000);
    }

    /**
     * Waits until the gateway has issued an SMS code to the mobile, then a little longer, so that
     * its answer has also reached the screen that asked for it.
     */
    public static boolean codeSent(String mobile) {
        boolean sent = waitUntil(() -> Gateway.current().codeFor(mobile) != null, 5000);
        waitUntil(() -> false, 300);
        return sent;
    }

    /** Advances the main looper's clock (timers, countdowns, delayed posts). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity of an intent as Android would and brings it to the screen. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<Activity>) Robolectric.buildActivity(cls, intent).setup();
    }

    /** The next activity that the app asked to start, from any activity or the application. */
    public static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** The texts that a user sees on the activity's screen, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first view of the given class in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text that reacts to a tap, or null. */
    public static TextView findClickableText(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && view.hasOnClickListeners() && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findClickableText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static List<String> list(String... items) {
        return Arrays.asList(items);
    }
}
