/*
 * Drives the new-consultation and details screens through Robolectric against the backend
 * replacement to check how files are attached, limited, compressed, uploaded and opened. Each test
 * writes its device files under root, then gets a completed form from filledForm, which goes
 * through the real home screen and answers the illness and doctor pickers with result intents.
 * tile waits until a grid cell is laid out before a test clicks it. Afterwards the tests compare
 * the bytes the server's store holds with those written on the device, and fetch confirms that a
 * shown URL really serves them.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.ess.filepicker.activity.SelectFileActivity;
import com.example.zk.zk.ui.DisplayImgActivity;
import com.example.zk.zk.ui.HuiZhenDetailsActivity;
import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.NewTaskActivity;
import com.example.zk.zk.ui.PlayFileActivity;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

/** J16 attach files (camera, file picker, at most 9, compress, upload), J45 view attachments. */
public class AttachmentTest extends AppTestBase {

    /**
     * External storage directory, read after the state is set to mounted; every file a test writes
     * here is one the file picker can list.
     */
    private File root;

    @Before
    public void mountStorage() {
        // Runs before each test, so root is read only after storage counts as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void aPhotoAndPickedFilesJoinTheGridUpToNineAndAreAllUploaded() throws Exception {
        // UTF-8 text bytes, so the later assertArrayEquals checks the upload byte for byte.
        byte[] pdf = "%PDF-1.4 化验单".getBytes("UTF-8");
        Files.write(new File(root, "a.pdf").toPath(), pdf);
        // Seven one-byte files c1..c7, holding the bytes 1..7. With a.pdf that makes eight picked
        // files, and the photo makes nine, the limit; the last stored name must then carry byte 7.
        for (int i = 1; i <= 7; i++) {
            Files.write(new File(root, "c" + i + ".xls").toPath(), new byte[]{(byte) i});
        }
        NewTaskActivity task = filledForm();
        RecyclerView grid = task.findViewById(R.id.rc_bingqing_img);

        // While the grid is empty, position 0 is the add tile. Nothing is granted yet, so the
        // click asks for both permissions, and the test answers DENIED to both to get the refusal
        // toast.
        tile(grid, 0).performClick();
        idleUntil(() -> shadowOf(task).getLastRequestedPermission() != null);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(task).getLastRequestedPermission().requestedPermissions));
        task.onRequestPermissionsResult(shadowOf(task).getLastRequestedPermission().requestCode,
                shadowOf(task).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("读取手机SD卡或拍照权限被拒绝，无法进行相关操作，请到设置中允许相关的权限", lastToast());

        // Once both permissions are granted, the same click opens the sheet instead of asking
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tile(grid, 0).performClick();
        choose("拍照");
        Intent camera = shadowOf(task).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app sets the photo's path through EXTRA_OUTPUT. The test writes its JPEG at that
        // file's name under Config.IMG_PATH, which is where the app looks once the camera returns.
        File photo = new File(Config.IMG_PATH, ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        writePhoto(photo);
        // A null data intent: the app must rely on the file at EXTRA_OUTPUT, not on returned data.
        shadowOf(task).receiveResult(camera, Activity.RESULT_OK, null);

        // With one photo in place, the add tile has moved to position 1.
        tile(grid, 1).performClick();
        choose("选择文件");
        Intent toPicker = nextStarted(task);
        SelectFileActivity picker = launch(toPicker);
        for (String name : new String[]{"a.pdf", "c1.xls", "c2.xls", "c3.xls", "c4.xls", "c5.xls", "c6.xls", "c7.xls"}) {
            pick(picker, name);
        }
        // The confirm button's label counts the ticked entries: 8 here.
        withText(picker.getWindow().getDecorView(), "确定(8)").performClick();
        returnResult(task, toPicker, picker);
        // 1 photo + 8 files = 9 attachments, plus the add tile at position 9, gives 10 items.
        assertEquals(10, grid.getAdapter().getItemCount());

        // At nine attachments the add tile still opens the sheet, but each path refuses with its
        // own toast and adds nothing.
        tile(grid, 9).performClick();
        choose("选择文件");
        assertEquals("最多只能选择九个文件", lastToast());
        tile(grid, 9).performClick();
        choose("拍照");
        assertEquals("最多只能选择九张图片", lastToast());

        // Submitting uploads every attachment before the save; nextStarted waits for the screen
        // the finished save opens.
        task.findViewById(R.id.btn_new).performClick();
        nextStarted(task);
        Store.Consultation c = server.store().consultations.get(0);
        // The stored names are comma-separated in grid order: the photo first, a.pdf second,
        // c7.xls last.
        String[] names = server.store().patient(c.patientId).medicalRecordFiles.split(",");
        assertEquals(9, names.length);
        byte[] sentPhoto = server.store().uploads.get(names[0]);
        // The photo is re-encoded: its upload is under half the written file's size, and its width
        // is halved from 2600 to 1300.
        assertTrue(names[0].endsWith(".jpg") && sentPhoto.length < photo.length() / 2);
        assertEquals(1300, ImageIO.read(new ByteArrayInputStream(sentPhoto)).getWidth());   // scaled down from 2600
        assertArrayEquals(pdf, server.store().uploads.get(names[1]));
        assertArrayEquals(new byte[]{7}, server.store().uploads.get(names[8]));
    }

    @Test
    public void attachmentsOpenInTheImagePagerOrTheDocumentViewer() throws Exception {
        // files on the server: the record of a consultation, opened from its details
        loginAs("13800000005");
        // upload returns the names the server stored. They become the record files of a
        // consultation saved straight through the API.
        String png = upload("scan.png", new byte[]{1, 2, 3}), pdf = upload("report.pdf", new byte[]{4, 5});
        api().consultationSave(Config.Token, "周患者", 56, "男", 111, "胸闷两周", "", png + "," + pdf, "", "12", "明确诊断").blockingFirst();
        HuiZhenDetailsActivity details = launch(new Intent(RuntimeEnvironment.getApplication(), HuiZhenDetailsActivity.class)
                .putExtra("id", "" + server.store().consultations.get(0).id));
        RecyclerView record = details.findViewById(R.id.rc_display_img);
        // Tile 0 is the png, so it opens the image pager with a single server URL. Tile 1 is the
        // pdf, so it opens the web-view document viewer under /doc/medicalRecord/.
        tile(record, 0).performClick();
        DisplayImgActivity pager = launch(nextStarted(details));
        assertEquals("1/1", text(pager, R.id.numIndicator));
        String url = pager.getIntent().getStringArrayListExtra("image").get(0);
        assertEquals(Config.HOST + "/image/patient/" + png, url);
        // fetch proves the URL really serves the uploaded bytes, not just that it has the right
        // shape.
        assertArrayEquals(new byte[]{1, 2, 3}, fetch(url));
        tile(record, 1).performClick();
        PlayFileActivity doc = launch(nextStarted(details));
        url = shadowOf((WebView) doc.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(Config.HOST + "/doc/medicalRecord/" + pdf, url);
        assertArrayEquals(new byte[]{4, 5}, fetch(url));

        // files on the device: chosen for a new consultation
        File photo = new File(root, "x.png"), report = new File(root, "y.pdf");
        Files.write(photo.toPath(), new byte[]{8});
        Files.write(report.toPath(), new byte[]{9});
        NewTaskActivity task = filledForm();
        RecyclerView grid = task.findViewById(R.id.rc_bingqing_img);
        // For files still on the device, the pager receives the absolute path and the viewer loads
        // a file URI, not a server URL.
        attach(task, grid, photo, report);
        tile(grid, 0).performClick();
        pager = launch(nextStarted(task));
        assertEquals(Arrays.asList(photo.getAbsolutePath()), pager.getIntent().getStringArrayListExtra("image"));
        assertEquals("1/1", text(pager, R.id.numIndicator));
        tile(grid, 1).performClick();
        doc = launch(nextStarted(task));
        assertEquals(Uri.fromFile(report).toString(), shadowOf((WebView) doc.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void eachFileShowsTheKindAfterTheLastDotInAnyCase() throws Exception {
        loginAs("13800000005");
        // The first name has several dots, so its kind must come from the last dot; notes.dat is
        // of no kind with its own icon.
        api().consultationSave(Config.Token, "周患者", 56, "男", 111, "胸闷两周", "", "report.2026.12.18.pdf,notes.dat", "", "12", "明确诊断").blockingFirst();
        HuiZhenDetailsActivity details = launch(new Intent(RuntimeEnvironment.getApplication(), HuiZhenDetailsActivity.class)
                .putExtra("id", "" + server.store().consultations.get(0).id));
        RecyclerView record = details.findViewById(R.id.rc_display_img);
        assertPdfTile(tile(record, 0));
        // the cell, recycled for a file of no listed kind, keeps nothing of the report
        record.getAdapter().onBindViewHolder(record.findViewHolderForAdapterPosition(0), 1);
        assertNull(((ImageView) tile(record, 0).findViewById(R.id.iv_img)).getDrawable());

        // Upper-case PDF after several dots still gives the pdf tile, so the kind is matched
        // regardless of case.
        File scan = new File(root, "CT.2026.PDF");
        Files.write(scan.toPath(), new byte[]{9});
        NewTaskActivity task = filledForm();
        RecyclerView grid = task.findViewById(R.id.rc_bingqing_img);
        attach(task, grid, scan);
        assertPdfTile(tile(grid, 0));
    }

    /**
     * A pdf tile shows its text label, and its icon is built from the pdf mipmap resource.
     */
    private static void assertPdfTile(View tile) {
        assertEquals(View.VISIBLE, tile.findViewById(R.id.tv_text).getVisibility());
        Drawable icon = ((ImageView) tile.findViewById(R.id.iv_img)).getDrawable();
        assertEquals(R.mipmap.icon_file_pdf, shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void anEmptyImageListIsToldNotShown() {
        // An empty list ends in a toast rather than a pager with nothing in it.
        Robolectric.buildActivity(DisplayImgActivity.class, new Intent().putStringArrayListExtra("image", new ArrayList<>())).setup();
        assertEquals("图片地址错误", lastToast());
    }

    @Test
    public void aRefusedUploadEndsAndTheNextTrySendsEveryFile() throws Exception {
        File a = new File(root, "a.pdf"), b = new File(root, "b.pdf");
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{2});
        NewTaskActivity task = filledForm();
        attach(task, task.findViewById(R.id.rc_bingqing_img), a, b);
        // Logging out on the server makes the token the screen still holds stale, so the first
        // upload is refused. The toast must show and the progress dialog must close.
        api().logout(Config.Token).blockingFirst();   // the session ends meanwhile
        task.findViewById(R.id.btn_new).performClick();
        assertEquals("登录已过期，请重新登录", lastToast());
        assertFalse(task.dialogIsShowing());

        // After a fresh login, the same screen's second submit stores exactly the two files: the
        // failed try neither lost them nor doubled them.
        loginAs("13800000005");
        task.findViewById(R.id.btn_new).performClick();
        nextStarted(task);
        Store.Consultation c = server.store().consultations.get(0);
        assertEquals(2, server.store().patient(c.patientId).medicalRecordFiles.split(",").length);
    }

    /** The new-consultation screen from the home screen, every field given (illness and doctor as the pickers answer). */
    private static NewTaskActivity filledForm() {
        // lin_new_one on the home screen opens NewTaskActivity; the fields are then filled as the
        // user would fill them.
        MainActivity main = openMain("13800000005");
        main.findViewById(R.id.lin_new_one).performClick();
        NewTaskActivity task = launch(nextStarted(main));
        ((EditText) task.findViewById(R.id.et_name)).setText("周患者");
        ((EditText) task.findViewById(R.id.et_age)).setText("56");
        ((RadioButton) task.findViewById(R.id.rb_man)).setChecked(true);
        ((EditText) task.findViewById(R.id.et_patientillnessDesc)).setText("胸闷两周");
        ((EditText) task.findViewById(R.id.et_demant)).setText("明确诊断");
        task.findViewById(R.id.tv_illness_class).performClick();
        // The illness chooser started by the click is answered directly with a result intent
        // carrying the name and id.
        shadowOf(task).receiveResult(nextStarted(task), Activity.RESULT_OK,
                new Intent().putExtra("illnessName", "心血管内科-高血压").putExtra("illnessId", "111"));
        // The first cell of the doctor grid starts the doctor chooser, answered the same way with
        // id 12's details.
        tile(task.findViewById(R.id.rc_select_doc), 0).performClick();
        shadowOf(task).receiveResult(nextStarted(task), Activity.RESULT_OK, new Intent().putExtra("doctorId", "12")
                .putExtra("doctorImg", "head12.png").putExtra("doctorName", "李娜").putExtra("orgName", "市第一人民医院"));
        return task;
    }

    /**
     * Waits until the holder at position is bound, since a freshly set adapter is laid out only
     * when the looper runs.
     */
    private static View tile(RecyclerView grid, int position) {
        idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ticks the file in the picker's list (under its bar). */
    private static void pick(SelectFileActivity picker, String name) {
        // The picker's file list is the second child of its content root's first child, right
        // under its bar.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched by their text ending in a space and the name; performItemClick
            // toggles the tick.
            if (list.getAdapter().getItem(i).toString().endsWith(" " + name)) list.performItemClick(null, i, i);
        }
    }


    /** A camera-sized (5 MP) JPEG of noise. */
    private static void writePhoto(File file) throws Exception {
        file.getParentFile().mkdirs();
        // 2600 × 1950 is about 5 MP. Noise from a fixed seed gives a large JPEG, the same one each
        // run, that compresses poorly.
        BufferedImage image = new BufferedImage(2600, 1950, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1950; y++) {
            for (int x = 0; x < 2600; x++) image.setRGB(x, y, random.nextInt());
        }
        ImageIO.write(image, "jpg", file);
    }

    private static byte[] fetch(String url) throws Exception {
        // openStream follows the URL to the test server; readAllBytes returns the whole body for a
        // byte comparison.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
