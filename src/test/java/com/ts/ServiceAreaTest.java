/*
 * Walks from login through the company search and check-type list to the service-area screen. It
 * then checks the tabs, each area's counters and the task types, the rows a new round adds, and
 * the tab content after the screen is recreated. Local row counts come from
 * InspectionDataTest.count. Phone.texts flattens screen content into strings joined with " | ".
 */
package com.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ts.activity.OperationActivity;
import com.ts.activity.OperationSearchActivity;
import com.ts.activity.ServiceAreaActivity;
import com.ts.activity.TableCheckTypeActivity;
import com.ts.phone.Phone;

import org.junit.Test;

/** Jobs 15 and 16: picking the company and check type shows the service-area tabs and tasks; a new round adds rows. */
public class ServiceAreaTest extends JobTest {

    @Test
    public void pickCompanyAndCheckTypeShowsTabsAndTasks() {
        login("zhangsan", "Abc123");
        phone.tap("服务区巡检");
        // Passing the toast as the message reports what the app said if OperationActivity never
        // opens within 15 seconds.
        assertTrue(phone.toast(), phone.waitFor(OperationActivity.class, 15000));
        phone.tap("flSearch");
        assertTrue(phone.current() instanceof OperationSearchActivity);
        phone.type("etSearch", "XX").tap("tvSearch");
        phone.row(0, "recyclerView");
        assertTrue(phone.toast(), phone.waitFor(TableCheckTypeActivity.class, 10000));
        // By the time the check-type screen shows, 32 item rows of task 1101 are stored locally
        // and the list holds a single check type.
        assertEquals(32, InspectionDataTest.count("select count(*) from BIL_TASK_RSLT_SS where taskrsltid='1101'"));
        assertEquals("[服务区 | 0/0/4]", phone.rows("recyclerView").toString());
        phone.row(0, "recyclerView");
        assertTrue(phone.waitFor(ServiceAreaActivity.class, 10000));
        assertEquals("XX服务区", ((TextView) phone.find("tvTitle")).getText().toString());
        assertEquals("东区 | 西区 | 综合 | 补签名 | 已完成", Phone.texts(phone.find("commonTabLayout")));
        // The first tab shows area A001 with 5 in total, 1 uploaded and 1 completed; the 综合 tab
        // has its own separate counts.
        assertEquals("A001 | 总数：5 | 上传：1 | 完成：1", Phone.texts(phone.find("expandableLayout")));
        phone.tap("A001");
        assertEquals("[日常检查, 复查, 总结]", phone.rows("recyclerView").toString());
        phone.tap("综合");
        assertEquals("A001 | 总数：1 | 上传：0 | 完成：0", Phone.texts(phone.find("expandableLayout")));
    }

    @Test
    public void newRoundOfTemporaryTaskAddsRows() {
        openServiceArea();
        phone.tap("西区");
        assertEquals(1, InspectionDataTest.count("select count(*) from BIL_TASK_RSLT_S where taskrsltid='1103'"));
        long items = InspectionDataTest.count("select count(*) from BIL_TASK_RSLT_SS where taskrsltid='1103'");
        phone.tap("新任务");
        assertEquals("确认是否生成新任务? | 取消 | 确定", Phone.texts(phone.dialog().getWindow().getDecorView()));
        phone.tap("确定");
        // Confirming adds a second round of status '0' and two item rows for task 1103; the tab
        // then lists the round under 新任务 as A002 with a total of 2.
        assertEquals(2, InspectionDataTest.count("select count(*) from BIL_TASK_RSLT_S where taskrsltid='1103' and status='0'"));
        assertEquals(items + 2, InspectionDataTest.count("select count(*) from BIL_TASK_RSLT_SS where taskrsltid='1103'"));
        assertEquals("新任务 | A002 | 总数：2 | 上传：0 | 完成：0", Phone.texts(phone.find("expandableLayout")));
    }

    @Test
    public void tabsStayAfterTheScreenIsRecreated() {
        openServiceArea();
        // After recreate() the content is read from frameLayout and must still show the counts
        // from before.
        phone.current().recreate();   // a rotation
        phone.settle();
        assertEquals("A001 | 总数：5 | 上传：1 | 完成：1", Phone.texts(phone.find("frameLayout")));
        phone.tap("综合");
        assertEquals("A001 | 总数：1 | 上传：0 | 完成：0", Phone.texts(phone.find("frameLayout")));
    }
}
