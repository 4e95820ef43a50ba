/*
 * Binds a list of LoginInstance items to the item_take_picture layout. Because convert sets no
 * views, each row shows the layout exactly as inflated.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.bean.LoginInstance;

import java.util.List;

public class TakePictureAdapter extends BaseQuickAdapter<LoginInstance, BaseViewHolder> {

    private Activity mContext;

    public TakePictureAdapter(Activity context, List<LoginInstance> infoList) {
        super(R.layout.item_take_picture, infoList);
        mContext = context;
    }

    /**
     * Leaves the row untouched, so item data never reaches the view.
     */
    @Override
    protected void convert(BaseViewHolder helper, LoginInstance item) {
    }
}
