/*
 * Lists BilMyEmail items with a read-state label, the sender, the title and the send time. The
 * view flag decides the label text and its colour.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BilMyEmail;

import java.util.List;

/**
 * 邮件
 */
public class EmailAdapter extends BaseQuickAdapter<BilMyEmail, BaseViewHolder> {

    private Activity mContext;

    public EmailAdapter(Activity context, List<BilMyEmail> data) {
        super(R.layout.item_email, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BilMyEmail item) {
        // Calling equals on the literal handles a null flag: only "0" counts as unread and shows
        // red "未读"; null and every other value show green "已读".
        if ("0".equals(item.getViewflag())) {
            helper.setTextColor(R.id.tvType, 0xffff0000);
            helper.setText(R.id.tvType, "未读");
        } else {
            helper.setTextColor(R.id.tvType, 0xff1d9071);
            helper.setText(R.id.tvType, "已读");
        }

        // The sender, title and send time are shown as returned by their getters, with no
        // formatting.
        helper.setText(R.id.tvName, item.getSender());
        helper.setText(R.id.tvTheme, item.getTitle());
        helper.setText(R.id.tvDate, item.getSenddatetime());
    }
}
