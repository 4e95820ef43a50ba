/*
 * Defines a list adapter that inflates one layout per LoginInstance row and keeps the hosting
 * Activity, but its binding step does not write anything to the row's views.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.bean.LoginInstance;

import java.util.List;

public class ActReceiveAddressAdapter extends BaseQuickAdapter<LoginInstance, BaseViewHolder> {

    private Activity mContext;

    /**
     * The layout id handed to the superclass is inflated for each row, and the given list becomes
     * the adapter's data.
     */
    public ActReceiveAddressAdapter(Activity context, List<LoginInstance> data) {
        super(R.layout.demo_activity_main, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LoginInstance item) {
        // The holder's layout position minus the header count gives the item's index in the data
        // list.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();

    }
}
