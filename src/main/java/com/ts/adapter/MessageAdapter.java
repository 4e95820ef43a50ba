/*
 * Binds BilMyMessage items to message rows. A numeric type code becomes a category label, and an
 * optional data source is shown in brackets. The item's date, content and a read-state label
 * coloured by the view flag complete the row.
 */
package com.ts.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BilMyMessage;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<BilMyMessage, BaseViewHolder> {

    private Activity mContext;

    public MessageAdapter(Activity context, List<BilMyMessage> data) {
        super(R.layout.item_message, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BilMyMessage item) {
        // Starts empty so that type codes other than 1, 2 and 3 show a blank label.
        String type = "";
        // Switching on a String throws NullPointerException when the value is null, so every item
        // must carry a type. Code "1" shows 预警信息, "2" shows 提醒信息 and "3" shows 通知公告.
        switch (item.getType()) {
            case "1":
                type = "预警信息";
                break;
            case "2":
                type = "提醒信息";
                break;
            case "3":
                type = "通知公告";
                break;
        }

        helper.setText(R.id.tvMsgType, type);
        // A source value "X" displays as "[X]"; a null or empty source clears the view so no
        // earlier text stays on a recycled row.
        if (!TextUtils.isEmpty(item.getDatasoucexp())) {
            helper.setText(R.id.tvMsgType2, "[" + item.getDatasoucexp() + "]");
        } else {
            helper.setText(R.id.tvMsgType2, "");
        }

        helper.setText(R.id.tvDate, item.getCreatedatetime());
        helper.setText(R.id.tvContent, item.getExpress());
        // Also throws on a null flag. "0" gives red 未读, "1" gives 已读 in the base colour, and any
        // other value leaves tvType as it already was.
        switch (item.getViewflag()) {
            case "0":
                helper.setText(R.id.tvType, "未读");
                helper.setTextColor(R.id.tvType, 0xffff0000);
                break;
            case "1":
                helper.setText(R.id.tvType, "已读");
                helper.setTextColor(R.id.tvType, mContext.getResources().getColor(R.color.base));

                break;
        }
    }
}
