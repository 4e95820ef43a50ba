/*
 * Shows check areas as rows with a type icon, the area name and a done/total counter. The type
 * code selects the icon, and the counter turns green when done equals the total and red otherwise.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.bean.CheckAreaEntry;
import com.ts.utils.MethodUtil;

import java.util.List;

/**
 * 检查区域Adapter
 */
public class CheckAreaAdapter extends BaseQuickAdapter<CheckAreaEntry, BaseViewHolder> {

    private Activity mContext;

    public CheckAreaAdapter(Activity context, List<CheckAreaEntry> data) {
        super(R.layout.item_check_area, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckAreaEntry item) {
        // A switch on a null String throws NullPointerException, so the type is run through
        // MethodUtil.emptyIfNull before the switch.
        String type = MethodUtil.emptyIfNull(item.getType());

        // Codes "1" to "7" each pick their own icon; "0", an empty value and any other code all
        // fall to icon_other.
        switch (type) {
            case "0":
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_other);
                break;
            case "1":
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_supermaket);
                break;
            case "2":
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_ct);
                break;
            case "3":
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_qx);
                break;
            case "4":
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_oil_station);
                break;
            case "5":
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_kf);
                break;
            case "6":
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_wc);
                break;
            case "7":
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_car_stop);
                break;
            default:
                helper.setImageResource(R.id.ivPicture, R.mipmap.icon_other);
        }

        helper.setText(R.id.tvName, item.getIareaname());

        // Uses equals, so both values must hold the same content and type to match; for example
        // done 5 with total 5 is green, and done 3 with total 5 is red.
        if (item.getCnt().equals(item.getDone())) {
            // 0xff1d9071 is an opaque ARGB colour, with the leading ff meaning full alpha;
            // 0xffff0000 is opaque red.
            helper.setTextColor(R.id.tvData, 0xff1d9071);
        } else {
            helper.setTextColor(R.id.tvData, 0xffff0000);
        }
        // Done comes first, so 3 done of 5 shows as "3/5".
        helper.setText(R.id.tvData, item.getDone() + "/" + item.getCnt());
    }
}
