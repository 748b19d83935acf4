package com.example.zk.zk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ess.filepicker.model.EssFile;
import com.example.zk.zk.http.HttpClient;
import com.example.zk.zk.http.HttpService;
import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.UserInfoActivity;
import com.example.zk.zk.ui.ZhuanZhenDetailsActivity;

import backend.Server;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Starts the backend replacement on a free port for each test and points the app's server
 * setting at it; helpers to wait for answers on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Server server;

    /** A server that refuses every request without a message, once a test asks for it. */
    private HttpServer refusing;

    /** Rx tasks scheduled and not yet run: the app's requests and the deliveries of their answers. */
    private final AtomicInteger pending = new AtomicInteger();

    @Before
    public void startServer() {
        server = Server.start(0);
        Config.HOST = "http://127.0.0.1:" + server.port();
        RxJavaPlugins.setScheduleHandler(task -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopServer() {
        idleUntil(this::allAnswered);   // no answer of this test's requests lands in the next test
        RxJavaPlugins.reset();
        server.stop();
        if (refusing != null) refusing.stop(0);
    }

    /** True once every request the app has sent is answered and the answer handled. */
    protected boolean allAnswered() {
        return pending.get() == 0;
    }

    /** Points the app at a server that answers every request with a refusal code and no message. */
    protected void refuseWithoutMessage() throws IOException {
        refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", ex -> {
            byte[] body = "{\"code\":\"5000\"}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        Config.HOST = "http://127.0.0.1:" + refusing.getAddress().getPort();
    }

    /** Logs in through the real login screen, as the user does; returns the screen it opens. */
    protected static Intent loginAs(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        return nextStarted(login);
    }

    /** Logs in and opens the main screen the login leads to. */
    protected static MainActivity openMain(String phone) {
        return launch(loginAs(phone));
    }

    /** A token of the user for requests the tests make through the app's own HttpService. */
    protected static HttpService api() {
        return HttpClient.getInstance(0).create(HttpService.class);
    }

    protected static String tokenOf(String phone) {
        return api().login("123456", phone).blockingFirst().getData().getToken();
    }

    /** A consultation made through the app's own request, as NewTaskActivity sends it. */
    protected static void newConsultation(String token, int invitedUserId) {
        api().consultationSave(token, "周患者", 56, "男", 111, "胸闷两周", "2026-12-01", "", "",
                "" + invitedUserId, "明确诊断").blockingFirst();
    }

    /** Marks a payment order paid on the server's store, as the payment provider would. */
    protected void markPaid(String outTradeNo) {
        synchronized (server.store()) {
            server.store().order(outTradeNo).paid = true;
        }
    }

    /** Runs the main looper until the condition holds (the io thread answers meanwhile). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the activity starts another screen of the app and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            // the system's permission dialog has no component of the app
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A launch(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper for ms (the io thread answers meanwhile). */
    protected static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Clicks the view and starts the screen it opens. */
    protected static <A extends Activity> A open(Activity from, int id) {
        click(from, id);
        return launch(nextStarted(from));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens the profile with the main screen's head icon. */
    protected static UserInfoActivity profile(String phone) {
        return open(openMain(phone), R.id.bar_right_img);
    }

    /** The content of the popup window shown last. */
    protected static View popupView() {
        idleUntil(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static String lastToast() {
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All texts the screen shows, in layout order. */
    public static String screenTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A referral made through the app's own request, as NewTaskActivity2 sends it; returns its id. */
    protected int newReferral(String token, String patient, int illnessId, int doctorId) {
        api().transformSave(token, "", patient, "110101195001011234", "女", 70, "13912345678", illnessId,
                "需进一步治疗", doctorId).blockingFirst();
        return server.store().transforms.get(server.store().transforms.size() - 1).id;
    }

    /** Logs in and opens a referral's details with the extras the referral lists put. */
    protected static ZhuanZhenDetailsActivity openReferral(String phone, int id, String role) {
        openMain(phone);
        return launch(new Intent(RuntimeEnvironment.getApplication(),
                ZhuanZhenDetailsActivity.class).putExtra("id", "" + id).putExtra("role", role));
    }

    /** Clicks the row of the list that shows the text, once it shows. */
    protected static void clickRow(RecyclerView list, String text) {
        View[] row = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (screenTexts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result the callee finished with back to the caller that started it with the intent. */
    protected static void returnResult(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One storage folder for the whole run, as a device has: the app keeps the paths it saw first
     * (Config.IMG_PATH / APP_PATH, FileProvider's roots), while Robolectric gives each test a new one.
     * Each test finds it empty.
     */
    @Before
    public void keepStorage() {
        File storage = new File(Config.APP_PATH).getParentFile();
        empty(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
    }

    private static void empty(File dir) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            empty(files[i]);
            files[i].delete();
        }
    }

    /** Taps an entry of the sheet that shows. */
    protected static void choose(String entry) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), entry).performClick();
        idleUntil(() -> true);
    }

    /** Taps the grid's add tile (its last), picks 选择文件 and answers the file picker with the files. */
    protected static void attach(Activity screen, RecyclerView grid, File... files) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        idleUntil(() -> grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1) != null);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        choose("选择文件");
        ArrayList<EssFile> chosen = new ArrayList<>();
        for (File file : files) chosen.add(new EssFile(file));
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", chosen));
    }

    /** The page of the type, once the pager shows it. */
    protected static Fragment page(FragmentActivity screen, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        idleUntil(() -> {
            List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list of a list page (its swipe_target). */
    protected static RecyclerView rows(FragmentActivity screen, Class<? extends Fragment> type) {
        return page(screen, type).getView().findViewById(R.id.swipe_target);
    }

    /** The view under root that shows exactly the text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Uploads a file as the app does (ApiUtil, multipart "file", the current Config.Token); its stored name. */
    protected static String upload(String name, byte[] bytes) {
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("file", name,
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), bytes));
        return com.example.zk.zk.utils.ApiUtil.uploadMemberIcon(java.util.Collections.singletonList(part))
                .blockingFirst().getData().getFileName();
    }
}
