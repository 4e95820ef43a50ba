/*
 * Shows plain strings as rows, one string per row.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;

import java.util.List;

public class SatisfactionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mContext;

    public SatisfactionAdapter(Activity context, List<String> data) {
        // Reuses the item_ranking layout, so the same tvContent view that RankingAdapter fills
        // holds each string here.
        super(R.layout.item_ranking, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.tvContent, item);
    }
}
