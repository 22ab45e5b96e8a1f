package app.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches MainActivity under Robolectric as Android would, then plays the JS engine's
 * part for each line of the file that -Dcalls names:
 * <pre>
 *   class.method [argument]              calls a public static method on the GL thread
 *   result OK|CANCELED [key=value ...]   answers the screen that the last call started
 * </pre>
 * It prints what each call returns, each script sent back to JS, the stand-ins' log lines and each
 * screen (Intent) started. Run: mvn -q test -Dtest=JsHost -Dcalls=calls.txt
 * The tests use its helpers to call the bridges as JS does.
 */
@RunWith(RobolectricTestRunner.class)
public class JsHost {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /** The last screen started, as settle saw it. */
    static Intent lastScreen;

    static {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                printed.write(b);
            }
        }, true));
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.startsWith("result ")) {
                answer(line);
            } else {
                System.out.println("returned: " + call(line));
            }
        }
    }

    public static ActivityController<MainActivity> start() {
        printed.reset();
        lastScreen = null;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** What was printed since start, the scripts sent to JS among it. */
    public static String printed() {
        return printed.toString();
    }

    /** The messages logged under tag in this test, one a line. */
    public static String logged(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }

    /** Calls "class.method [argument]" on the GL thread, as JS does, and returns what it returns. */
    public static Object call(String line) throws Exception {
        String[] parts = line.trim().split(" ", 2);
        int dot = parts[0].lastIndexOf('.');
        String name = parts[0].substring(dot + 1);
        int arity = parts.length - 1;
        Method method = Arrays.stream(Class.forName(parts[0].substring(0, dot)).getMethods())
                .filter(m -> m.getName().equals(name) && m.getParameterCount() == arity
                        && Modifier.isStatic(m.getModifiers()))
                .findFirst().orElseThrow(() -> new NoSuchMethodException(parts[0]));
        Object[] args = arity == 0 ? new Object[0] : new Object[] {convert(parts[1], method.getParameterTypes()[0])};
        FutureTask<Object> task = new FutureTask<>(() -> method.invoke(null, args));
        MainActivity.app.runOnGLThread(task);
        Object result = task.get(10, TimeUnit.SECONDS);
        settle();
        return result;
    }

    /** Answers the screen that the last call started, as the user on it would. */
    public static void answer(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Intent data = new Intent();
        for (int k = 2; k < words.length; k++) {
            String[] pair = words[k].split("=", 2);
            data.putExtra(pair[0], pair[1]);
        }
        int resultCode = "OK".equals(words[1]) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        shadowOf(MainActivity.app).receiveResult(lastScreen, resultCode, data);
        settle();
    }

    /** Lets the GL and UI threads run until neither has work left, and shows each screen started. */
    public static void settle() throws Exception {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        while (true) {
            drainGlThread();
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(MainActivity.app).getNextStartedActivityForResult()) != null) {
                lastScreen = started.intent;
                System.out.println("screen: " + lastScreen + " " + lastScreen.getExtras());
            }
            if (mainLooper.isIdle()) {
                return;
            }
            mainLooper.idle();
        }
    }

    /** Waits until the GL thread has run all it was given. */
    public static void drainGlThread() throws Exception {
        FutureTask<Object> drained = new FutureTask<>(() -> null);
        MainActivity.app.runOnGLThread(drained);
        drained.get(10, TimeUnit.SECONDS);
    }

    private static Object convert(String argument, Class<?> type) {
        if (type == int.class) {
            return Integer.parseInt(argument);
        }
        if (type == boolean.class) {
            return Boolean.parseBoolean(argument);
        }
        return argument;
    }
}
