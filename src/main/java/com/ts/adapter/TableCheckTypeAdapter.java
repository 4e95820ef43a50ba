/*
 * Renders one row per area type: a file icon, the type's expression text and a three-part count of
 * inspection results. Each time a row is bound, convert runs three count queries, one after
 * another, against the app's local database through GApp.getDaoInstant(). Every query is limited
 * to the company id given at construction, the logged-in user's id and the row's area type id. The
 * three counts are then combined into a single "a/b/total" string.
 */
package com.ts.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.GApp;
import com.ts.R;
import com.ts.bean.LoginInstance;
import com.ts.model.BasIAreaType;

import java.util.List;

public class TableCheckTypeAdapter extends BaseQuickAdapter<BasIAreaType, BaseViewHolder> {

    /**
     * Company id fixed at construction; it is bound as the first query parameter in all three
     * counts.
     */
    private String mCompId;
    private Activity mContext;

    public TableCheckTypeAdapter(Activity context, List<BasIAreaType> infoList, String compId) {
        super(R.layout.item_table_check_type, infoList);
        mContext = context;
        mCompId = compId;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasIAreaType item) {

        helper.setImageResource(R.id.ivPicture, R.mipmap.icon_file);

        helper.setText(R.id.tvName, item.getExpress());

        // Ids are turned into strings by concatenation with "" because rawQuery takes its
        // selection arguments as a String array.
        String myId = "" + LoginInstance.getLoginInstance().getId();
        String compId = mCompId;
        String areaTypeId = "" + item.getId();

        // Total number of this user's results in this company whose inspection table belongs to
        // the row's area type; it stays 0 if the query yields no row.
        int rowCount = 0;
        String totalSql = "select count(1) as ct from  BIL_TASK_RSLT_M m, BAS_INSP_TAB_M t where t.id=m.tableId " +
                " and m.compId=? " +
                " and m.empId=? and t.iareatypeid=?";
        Log.w("rjh", "总数：" + totalSql);
        Cursor cursor01 = GApp.getDaoInstant().getDatabase().rawQuery(totalSql, new String[]{compId, myId, areaTypeId});
        // count(1) returns exactly one row, so the loop reads the value once.
        while (cursor01.moveToNext()) {
            rowCount = cursor01.getInt(cursor01.getColumnIndex("ct"));
        }
        cursor01.close();

        // Counts results that have a sub-row by this user with status 0 or 1, or a signature entry
        // for this user with signFlag '0'.
        int rowCount1 = 0;
        String doneSql = "select count(1) as ct from BIL_TASK_RSLT_M m, BAS_INSP_TAB_M t  where t.id=m.tableId " +
                " and m.compId=? and m.empId=? and t.iareatypeid=? " +

                " and m.id in (" +
                "      select rs.taskRsltId from BIL_TASK_RSLT_S rs " +
                "      where rs.empId=? " +
                "       and (rs.status in (0,1) " +
                "        or rs.id in (" +
                "            select g.taskRsltStepTimeId " +
                "            from BIL_TASK_RSLT_SSSG g " +
                "           where g.signUserId=? and g.signFlag='0' )" +
                "            )" +
                "      )";


        Log.w("rjh", "完成：" + doneSql);
        // The user id is bound three times, in placeholder order: m.empId, rs.empId and
        // g.signUserId.
        Cursor cursor02 = GApp.getDaoInstant().getDatabase().rawQuery(doneSql, new String[]{compId,
                myId,
                areaTypeId,
                myId,
                myId});
        while (cursor02.moveToNext()) {
            rowCount1 = cursor02.getInt(cursor02.getColumnIndex("ct"));
        }
        cursor02.close();

        // Counts results that have a sub-row by this user with upFlag '0', or a signature entry
        // for this user with upFlag '0'.
        int rowCount2 = 0;
        String undoneSql = "select count(1) as ct from BIL_TASK_RSLT_M m, BAS_INSP_TAB_M t where t.id=m.tableId  " +
                " and m.compId=? " +
                " and m.empId=? and t.iareatypeid=? " +

                "  and m.id in (" +
                "       select rs.taskRsltId from BIL_TASK_RSLT_S rs " +
                "       where rs.empId=? " +
                "       and (rs.upFlag='0' " +
                "         or rs.id in (" +
                "             select g.taskRsltStepTimeId " +
                "             from BIL_TASK_RSLT_SSSG g " +
                "            where g.signUserId=? and g.upFlag='0' )" +
                "             )" +
                "       )";

        Log.w("rjh", "未完成：" + undoneSql);
        Cursor cursor03 = GApp.getDaoInstant().getDatabase().rawQuery(undoneSql, new String[]{compId,
                myId,
                areaTypeId,
                myId,
                myId});
        while (cursor03.moveToNext()) {
            rowCount2 = cursor03.getInt(cursor03.getColumnIndex("ct"));
        }
        cursor03.close();

        // Each of the first two parts subtracts a subquery count from the total. For example, a
        // total of 10, rowCount1 of 3 and rowCount2 of 4 display as "6/7/10".
        helper.setText(R.id.tvData, (rowCount - rowCount2) + "/" + (rowCount - rowCount1) + "/" + rowCount);

    }
}
