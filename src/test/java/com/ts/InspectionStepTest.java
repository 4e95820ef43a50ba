/*
 * Walks one inspection step from the service-area screen through item scoring, device check-in,
 * completion, upload, review and summary. It drives the UI through the Phone helper and checks
 * results in the local database and on the server. Each test starts from openServiceArea(), which
 * logs in and downloads the seed data. Helpers open a step button, click an item's value area, and
 * read user 1001's scores for one step time. Bluetooth devices in range come from a system
 * property, which is cleared after every test so that a device cannot carry over into the next
 * test.
 */
package com.ts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.ts.activity.CheckAreaActivity;
import com.ts.activity.CheckAreaMultiActivity;
import com.ts.activity.CheckMemberSearchActivity;
import com.ts.activity.ReviewTaskCheckActivity;
import com.ts.activity.SummaryTaskCheckActivity;
import com.ts.activity.TaskCheckActivity;
import com.ts.activity.UpLoadLogActivity;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.model.BilTaskRsltSSSP;
import com.ts.phone.Phone;
import com.ts.view.NewExpandableLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17, 20, 22, 23: an inspection step from the service-area screen. */
public class InspectionStepTest extends JobTest {

    @After
    public void noDevice() {
        System.clearProperty(BleManager.PROP_DEVICES);
    }

    /** Opens the step button of a section of a tab of ServiceAreaActivity. */
    private void step(String tab, String section, String button) {
        openServiceArea();
        phone.tap(tab).tap(section).tap(button);
    }

    /** Taps the value of the item row showing that content on TaskCheckActivity. */
    private void edit(String content) {
        // The loop climbs parent by parent until the view's grandparent is the
        // NewExpandableLayout, that is, until the view is the item row itself; the row's
        // frameLayout is the clickable value area.
        View v = phone.find(content);
        while (!(v.getParent().getParent() instanceof NewExpandableLayout)) {
            v = (View) v.getParent();
        }
        v.findViewById(R.id.frameLayout).performClick();
        // Lets the dialog or screen opened by the click come up before the caller types or taps in
        // it.
        phone.settle();
    }

    /**
     * Maps project id to score for user 1001 in one step time, ordered numerically by project id
     * so the map's toString is stable for comparison.
     */
    private Map<String, String> scores(String stepTimeId) {
        Map<String, String> m = new LinkedHashMap<>();
        try (Cursor c = GApp.getDaoInstant().getDatabase().rawQuery("select prjid, score from BIL_TASK_RSLT_SS where taskrsltsteptimeid=?"
                + " and empid='1001' order by cast(prjid as int)", new String[]{stepTimeId})) {
            while (c.moveToNext()) {
                m.put(c.getString(0), c.getString(1));
            }
        }
        return m;
    }

    private String dialogText() {
        return ((TextView) phone.find("tvDialogContent")).getText().toString();
    }

    @Test
    public void scoresOneItemOfEachType() {
        step("东区", "A001", "日常检查");
        // This step has several open rounds, so a list of rounds comes first, and row 0 opens its
        // check areas.
        assertTrue(phone.waitFor(CheckAreaMultiActivity.class, 3000));
        phone.row(0, "recyclerView");
        assertTrue(phone.waitFor(CheckAreaActivity.class, 3000));
        // Each area shows its filled and total item counts.
        assertEquals("[卫生间 | 0/4, 加油站 | 0/5]", phone.rows("recyclerView").toString());

        phone.row(0, "recyclerView");
        assertTrue(phone.waitFor(TaskCheckActivity.class, 3000));
        // Idling one second runs the screen's 500 ms delayed save before any item is edited.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);         // the screen saves the defaults shown after 500 ms
        phone.settle();
        assertEquals("卫生 | 1", Phone.texts(phone.find("slidingTabLayout")));   // the options item is still unfilled
        edit("地面清洁");                                           // 0: picker from 0 to 10
        // The picker value 7 is saved as item 1501's score, and the description typed next goes
        // into its remark column.
        phone.type("options1", "7");
        phone.tap("tvSure");
        phone.tap("地面清洁").tap("llStandard");                  // the expanded row: standard, description
        assertEquals("分值范围：0(最小值)-10(最大值)", ((TextView) phone.find("tvContent")).getText().toString());
        phone.tap("tvSure").tap("llDescripte").type("etDes", "角落有水").tap("tvSure");
        phone.longPress("整体评价");
        assertEquals("项目详情", ((TextView) phone.find("tvMainTitle")).getText().toString());
        phone.tap("tvSure");
        edit("整体评价");                                           // 1: A-D
        // Row 1 of the A-D list is B; it is stored as score B, with B(良) in scoreexp.
        phone.row(1, "rankingRecyclerView");
        phone.tap("switchView");                                   // 2: yes/no
        edit("不满意原因");                                         // 6: options
        phone.row(0, "satisfactionRecyclerView");
        phone.back();

        phone.row(1, "recyclerView");
        assertTrue(phone.waitFor(TaskCheckActivity.class, 3000));
        edit("垃圾桶数量");                                         // 0 without range: free entry
        phone.type("etDes", "4").tap("tvSure");
        edit("备注");                                               // 3: text
        phone.type("etDes", "地面干净").tap("tvSure");
        edit("责任人");                                             // 4: pick from BAS_USER
        assertTrue(phone.waitFor(CheckMemberSearchActivity.class, 3000));
        // Row 2 of the user list is saved as (wangwu)王五 for item 1506.
        phone.row(2, "recyclerView");
        assertTrue(phone.waitFor(TaskCheckActivity.class, 3000));
        edit("检查时间");                                           // 5: date-time
        // Confirming keeps the preset current date-time, which is why item 1508 is removed from
        // the map before comparing.
        phone.tap("tvSure");
        phone.back();
        // The first area has 1501, 1503, 1504 and 1509 filled; the second has four of five, with
        // item 1507 left empty.
        assertEquals("[卫生间 | 4/4, 加油站 | 4/5]", phone.rows("recyclerView").toString());
        Map<String, String> scores = scores("1201");
        String now = scores.remove("1508");
        assertTrue(now, now.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("{1501=7, 1502=4, 1503=B, 1504=是, 1505=地面干净, 1506=(wangwu)王五, 1507=, 1509=卫生不达标}", scores.toString());
        SQLiteDatabase db = (SQLiteDatabase) GApp.getDaoInstant().getDatabase().getRawDatabase();
        assertEquals("角落有水", DatabaseUtils.stringForQuery(db, "select remark from BIL_TASK_RSLT_SS where taskrsltsteptimeid='1201' and prjid='1501'", null));
        assertEquals("B(良)", DatabaseUtils.stringForQuery(db, "select scoreexp from BIL_TASK_RSLT_SS where taskrsltsteptimeid='1201' and prjid='1503'", null));
        // The picked user travels as a broadcast; the first one with this action is checked.
        Intent picked = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "COM.TS.REFRESHCHECKMEMBER".equals(i.getAction())).findFirst().get();
        assertEquals("com.ts", picked.getPackage());   // the picked user goes to this app only
    }

    @Test
    public void checksInWithTheAreasDevice() {
        step("西区", "A002", "临时检查");                          // one open round: straight to the check areas
        assertTrue(phone.waitFor(CheckAreaActivity.class, 3000));
        phone.tap("完成");
        // Completion is refused while an item with a device checkpoint has not been checked in on
        // site.
        assertEquals("您还有检查项未通过检查点现场校验，无法完成操作", dialogText());
        phone.tap("我知道了");

        phone.row(1, "recyclerView");                             // 加油站, whose 加油机 has an iccode; no device in range
        // Advancing the main looper 20 seconds lets the Bluetooth search run its course with no
        // device found.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals("没有搜索到蓝牙设备", dialogText());
        phone.tap("我知道了");

        // the device of 加油机 (iccode 07225e38c1a4), its clock far off: the phone's time is written to it first
        System.setProperty(BleManager.PROP_DEVICES, "A4:C1:38:5E:22:07|checkpoint|55aa0102003014210306 23");
        phone.row(1, "recyclerView");
        assertTrue(phone.waitFor(TaskCheckActivity.class, 10000));
        assertEquals("是否整洁", ((TextView) phone.find("tvContent")).getText().toString());
        SQLiteDatabase db = (SQLiteDatabase) GApp.getDaoInstant().getDatabase().getRawDatabase();
        assertEquals("2023-06-21 14:30:00", DatabaseUtils.stringForQuery(db,
                "select iareaiddate from BIL_TASK_RSLT_SA where taskrsltsteptimeid='1221' and empid='1001'", null));
        // The step row 1221 records area 302 in lstiareaid after the check-in.
        assertEquals("302", DatabaseUtils.stringForQuery(db, "select lstiareaid from BIL_TASK_RSLT_S where id='1221'", null));
        // The first check-in of the step time gets sequence number 1.
        assertEquals("1", DatabaseUtils.stringForQuery(db, "select seqno from BIL_TASK_RSLT_SA where taskrsltsteptimeid='1221'", null));

        // the round opened without an area id: 加油机, now of no area, still holds back completion
        db.execSQL("update BAS_IAREA set areaid=null where id='904'");
        phone.back();
        // The copied intent keeps every other extra, so only the areaid is missing when the same
        // screen opens again.
        Intent noArea = new Intent(phone.current().getIntent());
        noArea.removeExtra("areaid");
        phone.current().startActivity(noArea);
        phone.settle().tap("完成");
        assertEquals("您还有检查项未通过检查点现场校验，无法完成操作", dialogText());
    }

    @Test
    public void completingWritesAMissingOfflineFlag() {
        step("综合", "A001", "日常检查");
        assertTrue(phone.waitFor(CheckAreaActivity.class, 3000));
        SQLiteDatabase db = (SQLiteDatabase) GApp.getDaoInstant().getDatabase().getRawDatabase();
        // Scores all items of round 1211 and gives the step an inspection time with no offline
        // flag, through raw SQL.
        db.execSQL("update BIL_TASK_RSLT_SS set score='1' where taskrsltsteptimeid='1211'");
        db.execSQL("update BIL_TASK_RSLT_S set inspdatetime='2024-05-06 10:00:00', offlineflag=null where id='1211'");
        // Clearing the DAO instance drops cached objects, so the completion reads the rows as
        // updated by the SQL above.
        GApp.getDaoInstant().clear();
        phone.tap("完成").tap("我知道了");
        // The null flag comes back as "0" after completing.
        assertEquals("0", DatabaseUtils.stringForQuery(db, "select offlineflag from BIL_TASK_RSLT_S where id='1211'", null));
    }

    @Test
    public void areaWithoutProjectTypesOpensAnEmptyList() {
        step("东区", "A001", "日常检查");
        phone.row(0, "recyclerView");
        assertTrue(phone.waitFor(CheckAreaActivity.class, 3000));
        // All project types are deleted after the area list has opened, so the item screen that
        // opens next has no tabs.
        GApp.getDaoInstant().getDatabase().execSQL("delete from BAS_PRJ_TYPE");
        phone.row(0, "recyclerView");
        assertTrue(phone.waitFor(TaskCheckActivity.class, 3000));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);         // the delayed update of the first tab
        phone.current().startActivity(new Intent(phone.current(), UpLoadLogActivity.class));
        phone.settle().back();                                     // another screen in front, then the list resumes
        assertTrue(phone.current() instanceof TaskCheckActivity);
        // An empty pager yields no text at all.
        assertEquals("", Phone.texts(phone.find("viewPager")));
    }

    @Test
    public void refusesThenCompletesAndUploads() throws Exception {
        step("综合", "A001", "日常检查");
        assertTrue(phone.waitFor(CheckAreaActivity.class, 3000));
        phone.tap("完成");
        // Nothing has been scored yet, so completion is refused with a count of unfinished items.
        assertEquals("8条非本文检查未完成", dialogText());
        phone.tap("我知道了");

        SQLiteDatabase db = (SQLiteDatabase) GApp.getDaoInstant().getDatabase().getRawDatabase();
        // Every item except 1505 gets a score, so completing still finds one unfinished item and
        // asks for confirmation.
        db.execSQL("update BIL_TASK_RSLT_SS set score='1' where taskrsltsteptimeid='1211' and prjid<>'1505'");
        // The result row of item 1501 is the one the photo and the signature below attach to.
        String ssId = DatabaseUtils.stringForQuery(db, "select id from BIL_TASK_RSLT_SS where taskrsltsteptimeid='1211' and prjid='1501'", null);
        // Temporary files with a few bytes each give the upload real files to send.
        File photo = File.createTempFile("photo", ".jpg"), sign = File.createTempFile("sign", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Files.write(sign.toPath(), new byte[]{4, 5, 6});
        BilTaskRsltSSSP p = new BilTaskRsltSSSP();
        p.setId("p1");
        p.setTaskrsltsteptimeprjid(ssId);
        p.setPhotopath(photo.getPath());
        p.setRemark("p1.jpg");
        p.setUpflag("0");
        // Both the photo and the signature carry upflag "0", so both are uploaded, which gives the
        // two files checked on the server.
        GApp.getDaoInstant().getBilTaskRsltSSSPDao().insert(p);
        GApp.getDaoInstant().getBilTaskRsltSSSGDao().insert(new BilTaskRsltSSSG("g1", ssId, 1, "1", "1001", sign.getPath(), "g1.png", "1", "0", "1211"));

        phone.tap("完成");
        assertEquals("还有未完成任务，是否已完成", dialogText());
        phone.tap("确定");
        assertEquals("请确认是否已录入检查人签名、检查相片", dialogText());
        phone.tap("我知道了");
        // After completion the right-hand button turns into the upload button.
        assertEquals("上传", ((TextView) phone.find("tvRightBtn")).getText().toString());
        // Completing with an unfinished item leaves a single space as that item's score.
        assertEquals(" ", scores("1211").get("1505"));

        phone.tap("上传");
        assertTrue(phone.toast(), phone.waitFor(() -> "上传任务成功".equals(phone.toast()), 10000));
        Map<String, Object> s = server.rows("BilTaskRsltS").stream().filter(r -> "1211".equals(r.get("id"))).findFirst().get();
        // The uploaded step arrives with status "2" and upflag "1", and the local row is marked
        // uploaded as well.
        assertEquals("2", s.get("status"));
        assertEquals("1", s.get("upflag"));
        assertEquals(9, server.rows("BilTaskRsltSS").stream().filter(r -> "1211".equals(r.get("taskrsltsteptimeid"))).count());
        assertEquals(2, server.rows("files").size());
        assertEquals(3, GApp.getDaoInstant().getUpLoadLogDao().count());
        assertEquals("1", DatabaseUtils.stringForQuery(db, "select upflag from BIL_TASK_RSLT_S where id='1211'", null));
    }

    @Test
    public void reviewAndSummaryShowEarlierRounds() {
        // a second finished round of the daily step on the server, besides the seed's 1200
        Map<String, Object> round = server.rows("BilTaskRsltS").stream().filter(r -> "1204".equals(r.get("id"))).findFirst().get();
        // Marking round 1204 finished by user 1001, with its 1501 score set to 8, gives the review
        // a second earlier round beside the seed's 1200.
        round.put("status", "2");
        round.put("inspdatetime", server.now());
        round.put("inspuserid", "1001");
        server.rows("BilTaskRsltSS").stream().filter(r -> "1204".equals(r.get("taskrsltsteptimeid")) && "1501".equals(r.get("prjid")))
                .forEach(r -> r.put("score", "8"));

        step("东区", "A001", "复查");
        assertTrue(phone.waitFor(ReviewTaskCheckActivity.class, 3000));
        // Item 1501 lists both rounds' scores, 9 and then 8, while the next item has a score in
        // one round only.
        assertEquals(Arrays.asList("地面清洁 | 9", "地面清洁 | 8", "整体评价 | A", "整体评价"), phone.rows("recyclerView").subList(0, 4));
        // The right-hand button opens a new check on the check areas, with three items in the
        // area.
        phone.tap("tvRightBtn");
        assertTrue(phone.waitFor(CheckAreaActivity.class, 3000));
        assertEquals("[卫生间 | 0/3]", phone.rows("recyclerView").toString());
        phone.back().back().tap("A001").tap("总结");
        assertTrue(phone.waitFor(SummaryTaskCheckActivity.class, 3000));
        // The summary row for the item joins both rounds, one line per round.
        assertEquals("地面清洁 | 1.9\n2.8", phone.rows("recyclerView").get(0));
        phone.tap("tvRightBtn");
        assertTrue(phone.waitFor(CheckAreaActivity.class, 3000));
    }

    /** Rows of the list in the first tab of a paged screen. */
    private static int firstTabRows(Activity screen) {
        // The tag is the one FragmentPagerAdapter gives the page at position 0 of the pager with
        // this id.
        Fragment tab = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        // getView() is null while the page has no view, so callers settle the screen before
        // counting.
        return ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The first tab shows its rows once, after a swipe two tabs away and back, and after a rotation rebuilds the screen. */
    private void firstTabKeepsRows(Class<? extends Activity> screen, int rows) {
        assertTrue(phone.waitFor(screen, 3000));
        assertEquals(rows, firstTabRows(phone.current()));
        ViewPager pager = (ViewPager) phone.find("viewPager");
        pager.setCurrentItem(2, false);                           // a swipe two tabs away lets the first tab's view go
        phone.settle();
        pager.setCurrentItem(0, false);
        phone.settle();
        assertEquals(rows, firstTabRows(phone.current()));
        // A second instance is built from the current intent and set up; recreate() then destroys
        // and rebuilds it, as a configuration change would.
        ActivityController<? extends Activity> rotated = Robolectric.buildActivity(screen, phone.current().getIntent()).setup();
        phone.settle();
        rotated.recreate();
        assertEquals(rows, firstTabRows(rotated.get()));
        // Tears the extra instance down so it does not outlive the test.
        rotated.pause().stop().destroy();
    }

    @Test
    public void reviewAndSummaryTabsShowOnlyTheUsersRowsOnce() {
        // Adds a project type and moves item 1508 to it, so the pager has a page at position 2 for
        // the swipe two tabs away.
        server.rows("BasPrjType").add(new HashMap<>(Map.of("id", "703", "prjtypecode", "QT", "express", "其他")));
        server.rows("BasInspTabS").stream().filter(r -> "1508".equals(r.get("id"))).forEach(r -> r.put("prjtypeid", "703"));
        openServiceArea();
        // lisi's view rows of the same step times, as his download on this phone leaves them
        for (String stepTime : new String[]{"1202", "1203"}) {
            // These rows belong to user 1002 and share user 1001's step times; they must stay
            // hidden from user 1001's tabs.
            GApp.getDaoInstant().getDatabase().execSQL("insert into VIEW_TASK_RSLT_SS (EMPID, STEPTIMEID, ROWNO, PRJID, SCORE)"
                    + " values ('1002', ?, '1', '1501', '5')", new Object[]{stepTime});
        }
        phone.tap("东区").tap("A001").tap("复查");
        // Four rows in every state: lisi's inserted rows do not show, and no row repeats after the
        // swipe or the rebuild.
        firstTabKeepsRows(ReviewTaskCheckActivity.class, 4);
        phone.back().tap("A001").tap("总结");
        firstTabKeepsRows(SummaryTaskCheckActivity.class, 4);
    }
}
