/*
 * Fills operation search results, showing only each BasCompData item's full company name in a
 * single text view.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BasCompData;

import java.util.List;

public class OperationSearchAdapter extends BaseQuickAdapter<BasCompData, BaseViewHolder> {

    private Activity mContext;

    public OperationSearchAdapter(Activity context, List<BasCompData> data) {
        super(R.layout.item_operation_search, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BasCompData item) {
        // Uses getCompname rather than the short name used by OperationAdapter.
        helper.setText(R.id.tvName, item.getCompname());
    }
}
