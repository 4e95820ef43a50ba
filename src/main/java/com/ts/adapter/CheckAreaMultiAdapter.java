/*
 * Binds ServiceAreaChildItemBtn items to multi-check rows, showing the express text, the times
 * value and a date trimmed from the task start value.
 */
package com.ts.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.bean.ServiceAreaChildItemBtn;

import java.util.List;

/**
 * 检查区域Adapter
 */
public class CheckAreaMultiAdapter extends BaseQuickAdapter<ServiceAreaChildItemBtn, BaseViewHolder> {

    private Activity mContext;

    public CheckAreaMultiAdapter(Activity context, List<ServiceAreaChildItemBtn> data) {
        super(R.layout.item_check_area_multi, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiceAreaChildItemBtn item) {
        helper.setText(R.id.tvType, item.getExpress());
        helper.setText(R.id.tvNum, item.getTimes());


        // TextUtils.isEmpty is true for both null and "", so only non-empty values are trimmed.
        if (!TextUtils.isEmpty(item.getTaskstartdate())) {
            // Keeps the first ten characters, so the value must be at least ten characters long or
            // substring throws StringIndexOutOfBoundsException.
            helper.setText(R.id.tvDate, item.getTaskstartdate().substring(0, 10));
        } else {
            // In this branch the value is null or empty, and it is passed through unchanged.
            helper.setText(R.id.tvDate, item.getTaskstartdate());
        }
    }
}
