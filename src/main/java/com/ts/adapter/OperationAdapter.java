/*
 * Shows BasCompData rows with a fixed icon, the short name and three counts joined by slashes.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BasCompData;

import java.util.List;

public class OperationAdapter extends BaseQuickAdapter<BasCompData, BaseViewHolder> {

    private Activity mContext;

    public OperationAdapter(Activity context, List<BasCompData> data) {
        super(R.layout.item_operation, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BasCompData item) {
        helper.setImageResource(R.id.ivPicture, R.mipmap.icon_main);
        helper.setText(R.id.tvName, item.getShortname());
        // Joins the values in the order uploaded/completed/total, so upload 2, complete 5 and
        // total 8 show as "2/5/8".
        helper.setText(R.id.tvData, item.getUploadNum() + "/" + item.getCompleteNum() + "/" + item.getTotal());
    }
}
