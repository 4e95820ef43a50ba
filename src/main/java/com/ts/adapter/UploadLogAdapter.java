/*
 * Shows each upload log entry as two lines. The first is its request address, labelled "请求地址:"
 * ("request address"), and the second its phone time, labelled "请求时间:" ("request time").
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.UpLoadLog;

import java.util.List;

public class UploadLogAdapter extends BaseQuickAdapter<UpLoadLog, BaseViewHolder> {

    private Activity mContext;

    public UploadLogAdapter(Activity context, List<UpLoadLog> infoList) {
        super(R.layout.item_upload_log, infoList);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpLoadLog item) {
        helper.setText(R.id.tvName, "请求地址:"+item.getNameUrl());
        helper.setText(R.id.tvContent, "请求时间:"+item.getPhoneTime());
    }
}
