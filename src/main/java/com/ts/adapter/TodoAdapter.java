/*
 * Shows each to-do item as a row with its starter's name, creation time, process name and task
 * name. When a data source text is present, it is appended to the process name in red.
 */
package com.ts.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BilMyTodo;

import java.util.List;

public class TodoAdapter extends BaseQuickAdapter<BilMyTodo, BaseViewHolder> {

    private Activity mContext;

    public TodoAdapter(Activity context, List<BilMyTodo> infoList) {
        super(R.layout.item_todo, infoList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BilMyTodo item) {


        helper.setText(R.id.tvManager, item.getStartusername());
        helper.setText(R.id.tvDate, item.getCreatetime());

        // With source "A" and process "Review", the row shows "Review[A]" with "[A]" in red.
        // Html.fromHtml parses the whole string, so HTML inside processname is interpreted too.
        if(!TextUtils.isEmpty(item.getDatasoucexp())){
            helper.setText(R.id.tvProcess, Html.fromHtml(item.getProcessname() +"<font color='#FF0000'>"+ "["+item.getDatasoucexp() +"]"   +"</font>"));
        }else {
            // With no source text, the process name is set as plain text without HTML parsing.
            helper.setText(R.id.tvProcess, item.getProcessname() );
        }

        helper.setText(R.id.tvTask, item.getName());

    }
}
