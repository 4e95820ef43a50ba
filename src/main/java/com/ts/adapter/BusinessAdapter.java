/*
 * Binds each BasResourceApp to an item_business row, showing an icon and a name. When the item has
 * no icon a bundled default image is used; otherwise the icon string is decoded to a bitmap by
 * BitmapUtil.
 */
package com.ts.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BasResourceApp;
import com.ts.utils.BitmapUtil;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<BasResourceApp, BaseViewHolder> {

    private Activity mContext;

    public BusinessAdapter(Activity context, List<BasResourceApp> data) {
        super(R.layout.item_business, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BasResourceApp item) {

        ImageView ivPicture = helper.getView(R.id.ivPicture);
        // Only null falls back to the default image, so an empty icon string still goes to the
        // decoder.
        if (item.getIcon() == null) {
            ivPicture.setImageResource(R.mipmap.icon_main);
        } else {
            ivPicture.setImageBitmap(BitmapUtil.base64ToBitmap(item.getIcon()));
        }


        // The name is set on every bind, so a recycled row never keeps the previous item's text.
        helper.setText(R.id.tvName, item.getName());

    }
}
