/*
 * RecyclerView adapter for picking feedback images. The grid shows each chosen Uri string through
 * Glide, followed by one add cell while fewer than maxCount are held. The host fills the list
 * through AddDatas after an add tap, swaps one image through repeleceData after an image tap, and
 * reads the final list through getDatas.
 */
package com.lanvalio.wszjt.suggest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择反馈图片：已选图片（Uri 字符串）后面跟一个"添加"格，直到选满 maxCount 张。
 * 点图片回调其位置（用于替换），点"添加"回调还能选的张数
 */
public class ImageChoseAdapter extends RecyclerView.Adapter<ImageChoseAdapter.ViewHolder> {
    private Context context;
    private int maxCount;
    /**
     * The adapter keeps the caller's list object itself, so outside changes show after the next
     * notify. A null argument becomes an empty list.
     */
    private List<String> datas;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnAddItemClick(int maxSelect);
    }

    public ImageChoseAdapter(Context context, int maxCount, List<String> datas, OnItemClickListener listener) {
        this.context = context;
        this.maxCount = maxCount;
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.listener = listener;
    }

    public List<String> getDatas() {
        return datas;
    }

    /**
     * 追加图片，超出 maxCount 的部分不要
     */
    public void AddDatas(List<String> uris) {
        for (String uri : uris) {
            // The limit is checked per item, so a batch that would overflow keeps its leading
            // items. For example, with maxCount 3, 2 held and 2 new, only the first new one is
            // kept.
            if (datas.size() < maxCount) {
                datas.add(uri);
            }
        }
        notifyDataSetChanged();
    }

    public void repeleceData(String uri, int position) {
        datas.set(position, uri);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.su_item_image_chose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < datas.size()) {
            Glide.with(context).load(datas.get(position)).into(holder.image);
            holder.itemView.setOnClickListener(v -> listener.OnItemClick(holder.getAdapterPosition()));
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.mipmap.add);
            // Reports how many more images may be picked, e.g. maxCount 4 with 1 held passes 3.
            holder.itemView.setOnClickListener(v -> listener.OnAddItemClick(maxCount - datas.size()));
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell for adding exists while below maxCount. For example, maxCount 3 gives 1
        // cell when empty, 3 cells with 2 held, and 3 cells when full.
        return datas.size() < maxCount ? datas.size() + 1 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_su_chose);
        }
    }
}
