/*
 * Shows ranking rows for pending tasks, binding only each RankingEntry's value into a single
 * content text view.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.bean.RankingEntry;

import java.util.List;

/**
 * 待办任务排名
 */
public class RankingAdapter extends BaseQuickAdapter<RankingEntry, BaseViewHolder> {

    private Activity mContext;

    public RankingAdapter(Activity context, List<RankingEntry> data) {
        super(R.layout.item_ranking, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RankingEntry item) {
        // Only the value is displayed; no other field of the entry appears in the row.
        helper.setText(R.id.tvContent, item.getValue());
    }
}
