/*
 * Lists message attachments by file name, drawing each name with underlined text.
 */
package com.ts.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BilMyMessageAttachs;

import java.util.List;

public class MessageAttachsAdapter extends BaseQuickAdapter<BilMyMessageAttachs, BaseViewHolder> {

    private Activity mContext;

    public MessageAttachsAdapter(Activity context, List<BilMyMessageAttachs> data) {
        super(R.layout.item_message_attachs, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BilMyMessageAttachs item) {
        TextView tvName = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getFilename());
        // Paint.setFlags replaces every existing flag with the underline flag alone; it does not
        // combine flags.
        tvName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }
}
