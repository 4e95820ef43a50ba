/*
 * Shows TaskCheckParent items on a summary screen, putting each item's content and score into two
 * text views.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.bean.TaskCheckParent;

import java.util.List;

public class SummayTaskCheckAdapter extends BaseQuickAdapter<TaskCheckParent, BaseViewHolder> {

    private Activity mContext;

    public SummayTaskCheckAdapter(Activity context, List<TaskCheckParent> data) {
        super(R.layout.item_summary_task_check, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskCheckParent item) {
        helper.setText(R.id.tvContent, item.getContent());
        // The score is shown in the view named tvDes, which is a different view id from the one
        // ReviewTaskCheckAdapter uses.
        helper.setText(R.id.tvDes, item.getScore());
    }
}
