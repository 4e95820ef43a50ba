/*
 * Renders service area child buttons labelled with the express text. The button background depends
 * on the tab type and on whether the completed count has reached the total count.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.bean.ServiceAreaChildItemBtn;

import java.util.List;

/**
 * 服务区域详情
 */
public class ServiceAreaChildAdapter extends BaseQuickAdapter<ServiceAreaChildItemBtn, BaseViewHolder> {

    private Activity mContext;

    public ServiceAreaChildAdapter(Activity context, List<ServiceAreaChildItemBtn> data) {
        super(R.layout.item_service_area_child, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiceAreaChildItemBtn item) {
        helper.setText(R.id.tvTypeName, item.getExpress());

        int cnt = item.getCnt();
        int completed = item.getCompleted();
        // The default background is set first on every bind, so a recycled view that was greyed
        // for an earlier item is reset.
        helper.setBackgroundRes(R.id.tvTypeName, R.drawable.shape_btn_bg);

        // The "补签名" and "已完成" tabs always keep the default background; any other tab value goes to
        // the default branch. A null tab type throws NullPointerException in the switch.
        switch (item.getTabType()) {
            case "补签名":
                break;
            case "已完成":
                break;
            default:
                // grey out the button once all items are completed
                if (cnt == completed) {
                    helper.setBackgroundRes(R.id.tvTypeName, R.drawable.shape_btn_bg_gray);
                }
                break;
        }
    }
}
