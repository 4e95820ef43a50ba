/*
 * Lists TaskCheckParent items for a task review screen, showing each item's content and its score.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.bean.TaskCheckParent;

import java.util.List;

/**
 * 修改任务审核
 */
public class ReviewTaskCheckAdapter extends BaseQuickAdapter<TaskCheckParent, BaseViewHolder> {

    private Activity mContext;

    public ReviewTaskCheckAdapter(Activity context, List<TaskCheckParent> data) {
        super(R.layout.item_review_task_check, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskCheckParent item) {
        helper.setText(R.id.tvContent, item.getContent());
        // The score goes into tvNumber; SummayTaskCheckAdapter puts the same score into a view
        // named tvDes.
        helper.setText(R.id.tvNumber, item.getScore());
    }
}
