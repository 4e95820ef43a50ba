/*
 * Renders the user's own app entries with a name, an icon and a name colour that reflects whether
 * the entry is usable. Icons are decoded from base64 by BitmapUtil, and a null icon uses the
 * bundled default image.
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

/**
 * 我的应用
 */
public class MainMyAdapter extends BaseQuickAdapter<BasResourceApp, BaseViewHolder> {

    private Activity mContext;

    public MainMyAdapter(Activity context, List<BasResourceApp> data) {
        super(R.layout.item_my, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BasResourceApp item) {

        // Only the exact string "1" counts as usable and gives the green name; null and any other
        // value give the light grey 0xffeaeaea.
        if ("1".equals(item.getUsable())) {
            helper.setTextColor(R.id.tvName, 0xff1d9071);
        } else {
            helper.setTextColor(R.id.tvName, 0xffeaeaea);
        }

        ImageView ivPicture = helper.getView(R.id.ivPicture);
        // The branch tests only for null, so an empty icon string is still handed to the base64
        // decoder.
        if (item.getIcon() == null) {
            ivPicture.setImageResource(R.mipmap.icon_main);
        } else {
            ivPicture.setImageBitmap(BitmapUtil.base64ToBitmap(item.getIcon()));
        }

        helper.setText(R.id.tvName, item.getName());

    }
}
