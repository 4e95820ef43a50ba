// Stand-in for the phone: runs the app under Robolectric and takes typed commands (see the class comment).
package com.ts.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galbeza.imagepicker.ImagePicker;
import com.ts.constants.URLConstants;
import com.ts.utils.SharedPreferencesUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the phone: runs the app under Robolectric the way a device does (the Application from the
 * manifest, then the LAUNCHER activity or an activity named by its class), keeps the activity stack as the
 * system would (started activities are created, finished ones destroyed and their results delivered), and
 * gives what the phone's hardware and system would: a camera photo from an image file, a stroke on a SignaturePad,
 * the network switch, answers to permission requests.
 *
 * Command line: {@code mvn -q test-compile exec:java [-Dexec.args="script.txt [activityClass [key=value...]]"]}
 * (key=value: string extras of the activity's Intent); commands, one a line,
 * from the script file or standard input:
 * show | type ID TEXT | tap ID-OR-TEXT | long ID-OR-TEXT | row N [LIST-ID [VIEW-ID]] | back | net off|on | wait [MS] |
 * shot FILE.png | camera IMAGE-FILE | sign ID | quit. Permissions are granted, or under -Dphone.deny=true requests
 * for them are answered as refused; -Dphone.viewers=TYPE,... installs viewer apps for those MIME types. On the
 * command line a new phone's server setting (SERVER_DEFAULT) points at http://127.0.0.1:8088/thsap/ (-Dphone.port)
 * until one is saved.
 * Tests use the same class as a driver (launch/open, tap, type, waitFor, toast).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent intent;
        int requestCode = -1;
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private ShadowActivity.IntentForResult camera;
    private Activity cameraCaller;
    private NetworkInfo network;
    /** Intents for other apps (calls, views, installs) the app started. */
    public final List<Intent> external = new ArrayList<>();

    /** Starts the app from its manifest's LAUNCHER activity. */
    public static Phone launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String name = found.isEmpty() ? "com.ts.activity.SplashActivity" : found.get(0).activityInfo.name;
        return open(name, main);
    }

    /** Starts the app at the named activity. */
    public static Phone open(String className, Intent intent) {
        Phone phone = new Phone();
        if (!Boolean.getBoolean("phone.deny")) {
            try {
                Application app = RuntimeEnvironment.getApplication();
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
                if (info.requestedPermissions != null) {
                    shadowOf(app).grantPermissions(info.requestedPermissions);
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        phone.push(className, intent == null ? new Intent() : intent, null, -1);
        phone.settle();
        return phone;
    }

    @SuppressWarnings("unchecked")
    private void push(String className, Intent intent, Activity caller, int requestCode) {
        Entry top = stack.peek();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
            intent.setClassName(RuntimeEnvironment.getApplication(), className);
            Entry e = new Entry();
            e.intent = intent;
            e.caller = caller;
            e.requestCode = requestCode;
            e.controller = Robolectric.buildActivity(cls, intent);
            stack.push(e);
            e.controller.setup();
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.pause().stop();
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Takes up what the app asked the system for: activities started and finished. */
    private boolean sync() {
        boolean changed = false;
        Activity top = current();
        ShadowActivity.IntentForResult next;
        while (top != null && (next = shadowOf(top).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            changed = true;
            Intent intent = next.intent;
            String target = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                camera = next;
                cameraCaller = top;
            } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // the system's permission dialog: answered with what the phone grants (nothing under -Dphone.deny=true)
                String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[names.length];
                for (int i = 0; i < names.length; i++) {
                    results[i] = top.checkSelfPermission(names[i]);
                }
                shadowOf(top).receiveResult(intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            } else if (target != null && target.startsWith("com.")
                    && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                push(target, intent, top, next.requestCode);
                top = current();
            } else {
                external.add(intent);
            }
        }
        for (Iterator<Entry> it = stack.iterator(); it.hasNext(); ) {
            Entry e = it.next();
            Activity a = e.controller.get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                continue;
            }
            boolean wasTop = e == stack.peek();
            it.remove();
            changed = true;
            if (!a.isDestroyed()) {
                if (wasTop) {
                    e.controller.pause();
                }
                e.controller.stop().destroy();
            }
            if (e.caller != null && e.requestCode >= 0 && !e.caller.isFinishing()) {
                shadowOf(e.caller).receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.peek().controller.restart().resume();
            }
        }
        return changed;
    }

    /** Runs what is due on the main thread now. */
    public Phone settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (sync());
        return this;
    }

    /** Lets time pass (the clock and real time, so that answers from the network arrive), bounded. */
    public Phone idle(long ms) {
        waitFor(() -> false, ms);
        return this;
    }

    /** Waits until the condition holds, letting time pass, at most ms; returns whether it holds. */
    public boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits until the current screen is of the given class. */
    public boolean waitFor(Class<? extends Activity> screen, long ms) {
        return waitFor(() -> screen.isInstance(current()), ms);
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog in front, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // a dialog shows over its own activity only (one of a covered or closed activity is not in front)
            Activity owner = shown.get(i).getOwnerActivity();
            if (shown.get(i).isShowing() && (owner == null || owner == current())) {
                return shown.get(i);
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** A shown view by its id name, else by its exact text, else by text containing it (the front window first). */
    public View find(String idOrText) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idOrText, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        for (int pass = 0; pass < 3; pass++) {
            for (View root : roots()) {
                View v = find(root, idOrText, id, pass);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no view " + idOrText + " on " + current());
    }

    private View find(View v, String s, int id, int pass) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (pass == 0 && id != 0 && v.getId() == id
                || pass == 1 && v instanceof TextView && s.equals(((TextView) v).getText().toString())
                || pass == 2 && v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s, id, pass);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps a view; where the view itself does not react, the nearest parent that does. */
    public Phone tap(String idOrText) {
        return tap(find(idOrText));
    }

    private Phone tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return settle();
    }

    public Phone longPress(String idOrText) {
        View v = find(idOrText);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        return settle();
    }

    /** Types into a text field; into a NumberPicker's field, which sets the wheel's value as scrolling it does. */
    public Phone type(String id, String text) {
        View v = find(id);
        if (v instanceof NumberPicker) {
            // the field takes typing once it has the focus; done (IME) gives the focus up, and the wheel takes the value
            NumberPicker wheel = (NumberPicker) v;
            int focus = wheel.getDescendantFocusability();
            wheel.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            EditText field = (EditText) firstOf(wheel, EditText.class);
            field.requestFocus();
            field.setText(text);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            wheel.setDescendantFocusability(focus);
        } else {
            ((EditText) v).setText(text);
        }
        return settle();
    }

    /** Taps row n (from 0) of a list (the one with that id, else the first shown), or the view with that id in the row.
     *  Row n of a list that is not a RecyclerView (one that holds all its rows, such as NewExpandableLayout) is its nth child. */
    public Phone row(int n, String listId, String viewId) {
        settle();
        View list = listId == null ? first(roots(), RecyclerView.class) : find(listId);
        View row;
        if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder holder = layout((RecyclerView) list).findViewHolderForAdapterPosition(n);
            row = holder == null ? null : holder.itemView;
        } else {
            row = n < ((ViewGroup) list).getChildCount() ? ((ViewGroup) list).getChildAt(n) : null;
        }
        if (row == null) {
            throw new IllegalArgumentException("no row " + n);
        }
        if (viewId == null) {
            row.performClick();
            return settle();
        }
        View v = find(row, viewId, RuntimeEnvironment.getApplication().getResources().getIdentifier(viewId, "id",
                RuntimeEnvironment.getApplication().getPackageName()), 0);
        if (v == null) {
            throw new IllegalArgumentException("no view " + viewId + " in row " + n);
        }
        return tap(v);
    }

    public Phone row(int n, String listId) {
        return row(n, listId, null);
    }

    /** Lays a list out again, as the next frame would (taking up changes to its data), all rows, left where it is on the screen. */
    private static RecyclerView layout(RecyclerView list) {
        int w = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + list.getMeasuredHeight());
        return list;
    }

    /** Texts of the rows of a list: the one with that id, else the first shown. */
    public List<String> rows(String listId) {
        settle();
        RecyclerView list = layout((RecyclerView) (listId == null ? first(roots(), RecyclerView.class) : find(listId)));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static <T> T first(List<View> roots, Class<T> type) {
        for (View root : roots) {
            View v = firstOf(root, type);
            if (v != null) {
                return type.cast(v);
            }
        }
        return null;
    }

    private static View firstOf(View v, Class<?> type) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The texts shown under a view, joined with " | ". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The back key: to the dialog in front if one shows (it closes if cancellable), else to the activity. */
    public Phone back() {
        Dialog d = dialog();
        Activity a = current();
        if (d != null) {
            d.onBackPressed();
        } else {
            a.onBackPressed();
            if (a.isFinishing()) {
                a.finish();   // Robolectric's Activity.onBackPressed finishes without the activity's own finish(), which Android calls
            }
        }
        return settle();
    }

    /** Turns the phone's network off or on: the active network the app reads from ConnectivityManager. */
    public Phone net(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (!on && cm.getActiveNetworkInfo() != null) {
            network = cm.getActiveNetworkInfo();
        }
        if (network != null) {   // on: the network it had before it went off
            shadowOf(cm).setActiveNetworkInfo(on ? network : null);
        }
        return settle();
    }

    /** Installs an app that views files of a MIME type (application/pdf, image/*): the app's ACTION_VIEW of such a file finds it. */
    public Phone viewer(String type) throws IntentFilter.MalformedMimeTypeException {
        ComponentName viewer = new ComponentName("phone.viewer", "phone.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(type);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        return this;
    }

    /** Answers the app's camera request with a copy of the image file, as the camera app would. */
    public Phone camera(String imageFile) throws Exception {
        settle();
        if (camera == null) {
            throw new IllegalStateException("the app asked for no photo");
        }
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            // a content:// Uri of the app's FileProvider names the file the app's picker made for the photo
            String path = "file".equals(out.getScheme()) ? out.getPath()
                    : ImagePicker.getInstance().getTakeImageFile().getAbsolutePath();
            try (InputStream in = new FileInputStream(imageFile); OutputStream o = new FileOutputStream(path)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    o.write(buf, 0, n);
                }
            }
        }
        shadowOf(cameraCaller).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        camera = null;
        return settle();
    }

    /** Draws a stroke across a view (a SignaturePad), as a finger would. */
    public Phone sign(String id) {
        View pad = find(id);
        int w = Math.max(pad.getWidth(), 300), h = Math.max(pad.getHeight(), 200);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    w * (0.1f + 0.08f * i), h * (0.5f + (i % 2 == 0 ? 0.2f : -0.2f)), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, w * 0.9f, h * 0.5f, 0));
        return settle();
    }

    /** The screen as text: activity, views with ids, texts and checked states, list rows, dialog, last toast. */
    public String show() {
        settle();
        StringBuilder sb = new StringBuilder("activity: ").append(current() == null ? "-" : current().getClass().getName()).append('\n');
        if (current() != null) {
            dump(current().getWindow().getDecorView(), "  ", sb);
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            sb.append("dialog:\n");
            dump(d.getWindow().getDecorView(), "  ", sb);
        }
        sb.append("toast: ").append(toast()).append('\n');
        for (Intent i : external) {
            sb.append("other app: ").append(i).append(i.getData() == null ? "" : " " + i.getDataString()).append('\n');
        }
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        String url = v instanceof WebView ? ((WebView) v).getUrl() : null;
        if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) {
            text = "(" + ((EditText) v).getHint() + ")";
        }
        boolean list = v instanceof RecyclerView;
        if (!id.isEmpty() || !text.isEmpty() || list || url != null) {
            sb.append(indent).append(v.getClass().getSimpleName());
            if (!id.isEmpty()) {
                sb.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                sb.append(" \"").append(text).append('"');
            }
            if (v instanceof Checkable) {
                sb.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
            }
            if (url != null) {
                sb.append(" url ").append(url);
            }
            sb.append('\n');
        }
        if (list) {
            RecyclerView r = layout((RecyclerView) v);
            for (int i = 0; i < r.getChildCount(); i++) {
                sb.append(indent).append("  row ").append(i).append(": ").append(texts(r.getChildAt(i))).append('\n');
            }
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
            }
        }
    }

    /** Saves a PNG of the screen (with the dialog in front, if one shows). */
    public Phone screenshot(String file) throws Exception {
        settle();
        View root = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return this;
    }

    /** Runs one command line; returns false on quit. */
    public boolean command(String line) throws Exception {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "": case "#": return true;
            case "show": System.out.print(show()); return true;
            case "type": type(p[1], p.length > 2 ? p[2] : ""); return true;
            case "tap": tap(line.trim().substring(4).trim()); return true;
            case "long": longPress(line.trim().substring(5).trim()); return true;
            case "row": p = line.trim().split("\\s+"); row(Integer.parseInt(p[1]), p.length > 2 ? p[2] : null, p.length > 3 ? p[3] : null); return true;
            case "back": back(); return true;
            case "net": net("on".equals(p[1])); return true;
            case "wait": idle(p.length > 1 ? Long.parseLong(p[1]) : 2000); return true;
            case "shot": screenshot(p[1]); System.out.println("screenshot " + p[1]); return true;
            case "camera": camera(p[1]); return true;
            case "sign": sign(p[1]); return true;
            case "quit": return false;
            default:
                if (p[0].startsWith("#")) {
                    return true;
                }
                System.out.println("unknown command: " + line);
                return true;
        }
    }

    @Test
    public void run() throws Exception {
        String start = System.getProperty("phone.activity", "");
        // a new phone: the app's own server setting points at this machine until the user saves another
        SharedPreferencesUtil sp = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        if (sp.getString("SERVER_DEFAULT", "").isEmpty()) {
            sp.saveString("SERVER_DEFAULT", "http://127.0.0.1:" + System.getProperty("phone.port", "8088") + "/thsap/");
        }
        URLConstants.SERVER_DEFAULT = sp.getString("SERVER_DEFAULT", "");
        Intent intent = new Intent();
        for (String extra : System.getProperty("phone.extras", "").split("\n")) {
            if (extra.indexOf('=') > 0) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Phone phone = start.isEmpty() ? launch() : open(start, intent);
        for (String type : System.getProperty("phone.viewers", "").split(",")) {
            if (!type.isEmpty()) {
                phone.viewer(type);
            }
        }
        String script = System.getProperty("phone.script", "");
        BufferedReader in = new BufferedReader(script.isEmpty() ? new InputStreamReader(System.in, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get(script), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                if (!phone.command(line)) {
                    break;
                }
            } catch (Exception | AssertionError e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** args: [script-file|-] [activity class]. */
    public static void main(String[] args) {
        if (args.length > 0 && !"-".equals(args[0])) {
            System.setProperty("phone.script", args[0]);
        }
        if (args.length > 1) {
            System.setProperty("phone.activity", args[1]);
        }
        if (args.length > 2) {
            System.setProperty("phone.extras", String.join("\n", java.util.Arrays.asList(args).subList(2, args.length)));
        }
        System.setProperty("robolectric.usePreinstrumentedJars", System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        Result r = JUnitCore.runClasses(Phone.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
