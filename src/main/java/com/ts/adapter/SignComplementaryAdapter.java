/*
 * Lists BilTaskRsltSSSG records, showing only the signer's user name in each row.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BilTaskRsltSSSG;

import java.util.List;

public class SignComplementaryAdapter extends BaseQuickAdapter<BilTaskRsltSSSG, BaseViewHolder> {

    private Activity mContext;

    public SignComplementaryAdapter(Activity context, List<BilTaskRsltSSSG> data) {
        super(R.layout.item_sign_complementary, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BilTaskRsltSSSG item) {
        // No other field of the record is bound to the row, so tvName is the only view this
        // adapter changes.
        helper.setText(R.id.tvName, item.getSignusername());

    }
}
