/*
 * Exercises the photo and signature screens of an inspection item, the upload of a whole
 * service-area tab, and the read-only views of completed and missing-signature work. Each test
 * walks the UI from the service area and checks three places: the toasts and list rows on screen,
 * the local tables counted through InspectionDataTest.count, and the rows and files held by the
 * test server. The @Before step clears the sign fragments' static self-references so that no test
 * sees an earlier one's fragment. Native graphics mode lets photo() draw and compress a real
 * bitmap.
 */
package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.galbeza.imagepicker.ui.ImagePreviewDelActivity;
import com.ts.activity.CheckAndBeCheckMemberSearchActivity;
import com.ts.activity.CompleteTaskCheckActivity;
import com.ts.activity.FillSignatureTaskCheckActivity;
import com.ts.activity.ServiceAreaActivity;
import com.ts.activity.SignActivity;
import com.ts.activity.SignAlreadyFragment;
import com.ts.activity.SignComplementaryFragment;
import com.ts.activity.SignFragment;
import com.ts.activity.TakePhotoActivity;
import com.ts.activity.TaskCheckActivity;
import com.ts.view.NewExpandableLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** Jobs 18, 19, 21, 24, 25: photos and signatures of an item, a whole tab's upload, the missing signature, completed work. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSignTest extends JobTest {

    /** Each test is a fresh start of the app: the sign tabs' shared instances of an earlier start are gone. */
    @Before
    public void freshProcess() throws Exception {
        // A static field whose type is its own declaring class holds that class's shared instance;
        // if it stayed set, a test would get a fragment tied to the previous test's activity.
        for (Class<?> c : new Class<?>[]{SignFragment.class, SignAlreadyFragment.class, SignComplementaryFragment.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    // setAccessible is needed for private fields, and the null target in set(null,
                    // null) only works on a static field.
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** A camera-sized JPEG (1600x1200, about 1 MB of noise) for the camera to hand back. */
    private static String photo() throws Exception {
        // A temporary file stands in for the camera's output and is returned by path to
        // phone.camera.
        File f = File.createTempFile("camera", ".jpg");
        Bitmap b = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        // The fixed seed gives the same noise, and so the same JPEG, on every run; random pixels
        // barely compress, which is why quality 90 yields a file of about 1 MB.
        int[] pixels = new java.util.Random(18).ints(1600 * 1200).toArray();
        b.setPixels(pixels, 0, 1600, 0, 0, 1600, 1200);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /** 东区 → A001 日常检查 → round 1 → 卫生间 → the item 地面清洁 opened. */
    private void openItem() {
        openServiceArea();
        // The two row(0) taps pick round 1 and then the 卫生间 area, the first entry of each list.
        phone.tap("A001").tap("日常检查").row(0, null).row(0, null);
        assertTrue(phone.waitFor(TaskCheckActivity.class, 5000));
        phone.tap("地面清洁");
    }

    /** Ticks row n of the photo or signature list. */
    private void tick(int n) {
        // The third argument taps the row's ivSelect view; tapping the row itself opens the
        // preview, as the first test shows.
        phone.row(n, "recyclerView", "ivSelect");
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private long count(String sql, String... args) {
        // Returns the number that the given count query yields on the app's database, with args
        // bound to its placeholders.
        return InspectionDataTest.count(sql, args);
    }

    private long files(String kind) {
        // Counts the server's stored files of one kind, photo or signature, so a repeated upload
        // would show up as 2.
        return server.rows("files").stream().filter(f -> kind.equals(f.get("kind"))).count();
    }

    @Test
    public void photoTakenListedUploadedAndSeenByServer() throws Exception {
        openItem();
        phone.tap("llTakePicture");
        assertTrue(phone.current() instanceof TakePhotoActivity);
        phone.tap("上传");
        // With nothing ticked, uploading is refused with a toast.
        assertEquals("请选择要上传的图片", phone.toast());

        phone.tap("rlTakePicture").camera(photo());
        // The new photo is saved with upflag '0' and listed as 未上传; the count is polled because
        // the save is not done by the time tap returns.
        assertTrue(phone.waitFor(() -> count("select count(*) from BIL_TASK_RSLT_SSSP where upflag='0'") == 1, 5000));
        assertEquals("[未上传]", phone.rows("recyclerView").toString());
        phone.row(0, "recyclerView");
        assertTrue(phone.current() instanceof ImagePreviewDelActivity);
        phone.back();

        phone.tap("ivSelect").tap("上传");
        // The toast numbers the photo sent; afterwards the same row has upflag '1', the server
        // holds one photo file, and the label becomes 已上传.
        assertTrue(phone.waitFor(() -> "上传成功第1张".equals(phone.toast()), 5000));
        assertEquals(1, count("select count(*) from BIL_TASK_RSLT_SSSP where upflag='1'"));
        assertEquals(1, files("photo"));
        assertEquals("[已上传]", phone.rows("recyclerView").toString());

        phone.tap("rlTakePicture").camera(photo());
        assertTrue(phone.waitFor(() -> count("select count(*) from BIL_TASK_RSLT_SSSP") == 2, 5000));
        // Only the second, unsent photo takes the tick, so 删除 removes it from the list and from
        // BIL_TASK_RSLT_SSSP while the uploaded one stays.
        tick(0);                             // uploaded: cannot be ticked
        tick(1);
        phone.tap("删除");
        assertEquals("[已上传]", phone.rows("recyclerView").toString());
        assertEquals(1, count("select count(*) from BIL_TASK_RSLT_SSSP"));
    }

    @Test
    public void signatureSavedUploadedAndNotTwice() {
        openItem();
        phone.tap("llSign");
        assertTrue(phone.current() instanceof SignActivity);
        // Saving checks for a signer first and a drawing second; the first member row is 张三,
        // stored as signuserid 1001.
        phone.tap("保存");
        assertEquals("请选择人员", phone.toast());
        phone.tap("tvSelectMember");
        assertTrue(phone.current() instanceof CheckAndBeCheckMemberSearchActivity);
        phone.row(0, "recyclerView");
        assertEquals("张三", text("tvSelectMember"));
        phone.tap("保存");
        assertEquals("请签名", phone.toast());
        phone.sign("signaturePad").tap("保存");
        assertEquals("保存成功", phone.toast());
        // A saved signature is local only, with signflag '1' and upflag '0'.
        assertEquals(1, count("select count(*) from BIL_TASK_RSLT_SSSG where signuserid='1001' and signflag='1' and upflag='0'"));

        phone.tap("tvSelectMember").row(0, "recyclerView");
        phone.sign("signaturePad").tap("保存");
        // Signing again for the same signer on the same item is refused with a dialog, so only one
        // row for 1001 exists.
        assertTrue(phone.show().contains("请勿重复签名"));
        phone.tap("我知道了");

        phone.tap("已签名");
        phone.tap("上传");
        assertEquals("请选择要上传的签名", phone.toast());
        phone.tap("ivSelect").tap("上传");
        // On the 已签名 tab the upload also needs a tick; once it is sent, the row has upflag '1' and
        // a non-empty signpath, and the server has exactly one signature file.
        assertTrue(phone.waitFor(() -> "上传签名成功".equals(phone.toast()), 5000));
        assertEquals(1, files("signature"));
        assertEquals(1, count("select count(*) from BIL_TASK_RSLT_SSSG where signuserid='1001' and upflag='1' and signpath<>''"));
        // The member picker hands back its choice as a broadcast with action
        // COM.TS.CHECKANDBECHECKMEMBER.
        Intent picked = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "COM.TS.CHECKANDBECHECKMEMBER".equals(i.getAction())).findFirst().get();
        assertEquals("com.ts", picked.getPackage());   // the picked user's record goes to this app only
    }

    @Test
    public void tabUploadSendsEachCompletedTask() {
        openServiceArea();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is saved so it can be restored; the no-network dialog appears
        // although no task is ready, so the network is checked before the tasks are.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.tap("上传");
        assertTrue(phone.show().contains("当前无可用网络！"));
        phone.tap("我知道了");
        shadowOf(cm).setActiveNetworkInfo(online);
        phone.tap("上传");
        assertTrue(phone.show().contains("没有可上传任务!"));
        phone.tap("我知道了");

        // two rounds of 日常检查 completed (job 20)
        GApp.getDaoInstant().getDatabase().execSQL("update BIL_TASK_RSLT_S set status='2' where id in ('1201','1204')");
        GApp.getDaoInstant().clear();
        phone.tap("上传");
        assertTrue(phone.waitFor(() -> "上传任务成功".equals(phone.toast()), 8000));
        // Both the local rows and the server's copies of the two rounds must end with upflag '1'.
        assertEquals(2, count("select count(*) from BIL_TASK_RSLT_S where id in ('1201','1204') and upflag='1'"));
        for (Map<String, Object> s : server.rows("BilTaskRsltS")) {
            if ("1201".equals(s.get("id")) || "1204".equals(s.get("id"))) {
                assertEquals("1", s.get("upflag"));
            }
        }
    }

    @Test
    public void missingSignatureSignedAndUploaded() {
        openServiceArea();
        // Through the 补签名 tab the sign screen opens with 张三 already chosen, so only a drawing is
        // required; the save toast warns that a missing signature cannot upload the task.
        phone.tap("补签名").tap("tvName").tap("tvTypeName");
        assertTrue(phone.current() instanceof FillSignatureTaskCheckActivity);
        phone.tap("地面清洁").tap("签名");
        assertTrue(phone.current() instanceof SignActivity);
        assertEquals("张三", text("tvSelectMember"));
        phone.tap("保存");
        assertEquals("请签名", phone.toast());
        phone.sign("signaturePad").tap("保存");
        assertEquals("保存成功，检查补签名不能上传任务!", phone.toast());
        phone.back().back();
        assertTrue(phone.current() instanceof ServiceAreaActivity);
        phone.tap("上传");
        // Back on ServiceAreaActivity, upload sends the signature on its own: server row 1301 gets
        // signflag '1', one signature file arrives, and a second upload finds nothing left.
        assertTrue(phone.waitFor(() -> "上传签名成功".equals(phone.toast()), 5000));
        Map<String, Object> g = server.rows("BilTaskRsltSSSG").stream().filter(r -> "1301".equals(r.get("id"))).findFirst().get();
        assertEquals("1", g.get("signflag"));
        assertEquals(1, files("signature"));
        phone.tap("上传");
        assertTrue(phone.show().contains("没有可上传任务!"));
    }

    @Test
    public void completedTaskOpensReadOnly() throws Exception {
        openServiceArea();
        phone.tap("已完成");
        // Completed work hides the right-hand button here; the photo and sign screens opened from
        // it show no action texts at all.
        assertEquals(View.GONE, phone.current().findViewById(R.id.tvRightBtn).getVisibility());
        phone.tap("tvName").tap("tvTypeName");
        assertTrue(phone.current() instanceof CompleteTaskCheckActivity);
        phone.tap("地面清洁").tap("拍照");
        assertTrue(phone.current() instanceof TakePhotoActivity);
        assertEquals("", text("tvRightLeftBtn") + text("tvRightBtn"));
        phone.tap("rlTakePicture");
        // The test counts IllegalStateException from phone.camera as proof that no camera was
        // started; reaching the throw means tapping rlTakePicture asked for one.
        try {
            phone.camera("none");
            throw new AssertionError("camera opened");
        } catch (IllegalStateException expected) {
            // no camera for completed work
        }
        // a photo left unsent can be ticked, but the blank delete area deletes nothing here
        String prj = phone.current().getIntent().getStringExtra("taskRsltStepTimePrjId");
        // A local unsent photo is inserted under the item id taken from the intent, and the screen
        // is reopened so that it lists the photo.
        GApp.getDaoInstant().getDatabase().execSQL("insert into BIL_TASK_RSLT_SSSP (ID, TASKRSLTSTEPTIMEPRJID, SEQNO, PHOTOPATH, UPFLAG)"
                + " values ('9901', ?, 1, ?, '0')", new Object[]{prj, photo()});
        phone.back().tap("拍照");
        tick(0);
        // With that photo ticked, the blank tvRightBtn must leave both the list and
        // BIL_TASK_RSLT_SSSP unchanged.
        phone.tap("tvRightBtn");
        assertEquals("[未上传]", phone.rows("recyclerView").toString());
        assertEquals(1, count("select count(*) from BIL_TASK_RSLT_SSSP"));
        phone.back().tap("签名");
        assertTrue(phone.current() instanceof SignActivity);
        // The sign screen for completed work hides rootView, so nothing can be drawn.
        assertEquals(View.GONE, phone.current().findViewById(R.id.rootView).getVisibility());
        assertEquals("", text("tvRightLeftBtn") + text("tvRightBtn"));
    }

    @Test
    public void signerChosenAnewForEachSignature() {
        openItem();
        phone.tap("llSign");
        // Under the default signer type, a drawing with no signer chosen is refused even on
        // upload.
        phone.sign("signaturePad").tap("上传");
        assertEquals("请选择人员", phone.toast());                   // as 检查人员 a drawing alone is not enough
        // rbBeSelectNumber switches to the other signer type; the choice is used by one save only,
        // so exactly one signusertype '1' row with a signer exists after both saves.
        phone.tap("rbBeSelectNumber").tap("tvSelectMember").row(0, "recyclerView");
        phone.sign("signaturePad").tap("保存");
        phone.sign("signaturePad").tap("保存");                    // nobody chosen for the second one
        assertEquals(1, count("select count(*) from BIL_TASK_RSLT_SSSG where signusertype='1' and signflag='1' and signuserid is not null"));
        // Reopening the sign screen resets the type, so a drawing alone is refused again.
        phone.back().tap("地面清洁").tap("llSign");                  // a new sign screen starts as 检查人员
        phone.sign("signaturePad").tap("保存");
        assertEquals("请选择人员", phone.toast());
    }

    @Test
    public void missingSignatureDeletedIsNotSavedAgain() {
        openServiceArea();
        phone.tap("补签名").tap("tvName").tap("tvTypeName").tap("地面清洁").tap("签名");
        phone.sign("signaturePad").tap("保存");
        phone.tap("已签名");
        tick(0);
        // After the saved missing signature is deleted from 已签名, signing again and uploading
        // reports 保存失败.
        phone.tap("删除").tap("确定");
        phone.tap("签名").sign("signaturePad").tap("上传");
        assertEquals("保存失败", phone.toast());
    }

    /** Item sections of the first tab of a paged screen. */
    private static int firstTabSections(Activity screen) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so position
        // 0 finds the first tab without going through the adapter.
        Fragment tab = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        return ((NewExpandableLayout) tab.getView().findViewById(R.id.expandableLayout)).getSections().size();
    }

    /** The screen rebuilt as on a rotation keeps its first tab's items; 描述 of 地面清洁 shows the item's own remark. */
    private void rotatesAndDescribes() {
        // A second instance of the same screen is built from the current intent and recreated as
        // on a rotation; its first tab must have as many sections as the live screen's.
        ActivityController<? extends Activity> rotated = Robolectric.buildActivity(phone.current().getClass(), phone.current().getIntent()).setup();
        phone.settle();
        rotated.recreate();
        assertEquals(firstTabSections(phone.current()), firstTabSections(rotated.get()));
        // The extra instance is torn down so that the taps that follow reach the screen phone is
        // tracking.
        rotated.pause().stop().destroy();
        phone.tap("地面清洁").tap("描述");
        assertEquals("地面有水", text("tvDes"));
        phone.tap("tvSure");
    }

    @Test
    public void completedAndMissingSignatureItemsRotateAndShowTheirDescription() {
        // The remark of item 1501 is set on the server before openServiceArea, so 描述 can only show
        // it if the remark comes through the app's load.
        server.rows("BilTaskRsltSS").stream().filter(r -> "1501".equals(r.get("prjid"))).forEach(r -> r.put("remark", "地面有水"));
        openServiceArea();
        phone.tap("已完成").tap("tvName").tap("tvTypeName");
        assertTrue(phone.current() instanceof CompleteTaskCheckActivity);
        rotatesAndDescribes();
        phone.back().tap("补签名").tap("tvName").tap("tvTypeName");
        assertTrue(phone.current() instanceof FillSignatureTaskCheckActivity);
        rotatesAndDescribes();
    }
}
