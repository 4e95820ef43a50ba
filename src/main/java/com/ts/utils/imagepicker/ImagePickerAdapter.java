/*
 * Shows picked images in a RecyclerView, each cell with a thumbnail, a check mark and an
 * upload-status label. The adapter keeps its own copy of the list. When isAdded is true, the last
 * entry stands for an "add picture" tile, and getImages leaves it out. Tapping a cell reports its
 * position, or Constants.IMAGE_ITEM_ADD for the add tile, to the registered listener. Tapping the
 * check mark toggles selection only for items whose upflag is "0", then redraws every row.
 */
package com.ts.utils.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeza.imagepicker.ImagePicker;
import com.galbeza.imagepicker.bean.ImageItem;
import com.ts.R;
import com.ts.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private List<ImageItem> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    private int maxImgCount;

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    public void setImages(List<ImageItem> data) {
        // Copies the list, so later changes to the caller's list do not reach the rows until
        // setImages is called again; a null list throws from the ArrayList constructor.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }


    public List<ImageItem> getImages() {
        // With the add tile present, the last element is dropped: four entries give a copy of the
        // first three, and an empty list makes subList throw. Otherwise the internal list itself
        // is returned, so edits by the caller change the adapter's data.
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }


    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        // Going through setImages means the constructor also copies the list and triggers a
        // refresh.
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_recycle_image
                , parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Marks whether the last entry is the add tile; it starts as false.
     */
    private boolean isAdded;

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private TextView tvUpload;
        private ImageView ivSelect;


        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            tvUpload = itemView.findViewById(R.id.tvUpload);
        }

        /**
         * Set on each bind, so the shared click handler reports the row this holder currently
         * shows.
         */
        private int clickPosition;

        public void bind(final int position) {

            itemView.setOnClickListener(this);

            final ImageItem item = mData.get(position);

            if (mData.get(position).checked) {
                ivSelect.setImageResource(R.mipmap.icon_chose);
            } else {
                ivSelect.setImageResource(R.mipmap.icon_unchose);
            }

            // Only the last row becomes the add tile, and it reports IMAGE_ITEM_ADD instead of its
            // index.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.icon_add_picture);
                clickPosition = Constants.IMAGE_ITEM_ADD;
            } else {
                ImagePicker imagePicker = ImagePickerUtil.getImagePicker();
                // Casts the adapter's context to Activity, so the adapter must be built with an
                // Activity context or this cast throws.
                imagePicker.getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                clickPosition = position;
            }

            // Any upflag other than "0", null included, is shown as uploaded.
            if ("0".equals(item.upflag)) {
                tvUpload.setText("未上传");
                tvUpload.setTextColor(0xFF1D9071);
            } else {
                tvUpload.setText("已上传");
                tvUpload.setTextColor(0xFFff0000);
            }

            //选择
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items that are already uploaded never toggle, but every row is still
                    // redrawn; the rebind also refreshes the position captured by this listener.
                    if ("0".equals(item.upflag)) {
                        mData.get(position).toggle();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Clicks with no listener registered are ignored.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
