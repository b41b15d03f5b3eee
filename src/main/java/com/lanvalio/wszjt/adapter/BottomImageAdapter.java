/*
 * Shows a strip of drawable resource ids as thumbnails, with an overlay image marking the selected
 * one. currentPosition starts at 0, so the first item is selected until a tap. A tap reports the
 * position to the listener, moves the selection and redraws every item, which hides the overlay on
 * the previously selected one. Views are bound through Butter Knife in MyHolder.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;

import java.util.ArrayList;
import java.util.List;

public class BottomImageAdapter extends RecyclerView.Adapter<BottomImageAdapter.MyHolder> {
    private Context              context;
    private List<Integer>        datas;
    private int                  currentPosition = 0;
    private LayoutInflater       inflater;
    private OnItemClickListener  listener;

    public BottomImageAdapter(Context context, List<Integer> datas, OnItemClickListener listener) {
        this.context = context;
        this.datas = datas;
        // A null list is replaced with an empty one, so getItemCount returns 0 instead of failing.
        if(this.datas == null){

            this.datas = new ArrayList<>();
        }

        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_pic_bottom_little_layout, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int i) {
        // Each entry is an Integer, so Glide loads it as a resource id.
        Glide.with(context).load(datas.get(i)).into(holder.ivTupian);
        if (currentPosition == i) {
            holder.ivToptupian.setVisibility(View.VISIBLE);
        } else {
            holder.ivToptupian.setVisibility(View.GONE);
        }
        // The listener runs before currentPosition is updated. notifyDataSetChanged then rebinds
        // every item so only the tapped one shows the overlay.
        holder.clAllview.setOnClickListener(view -> {
            listener.OnItemClick(i);
            currentPosition = i;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the item view through the matching
     * _ViewBinding class.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tupian)
        ImageView        ivTupian;
        @BindView(R.id.iv_toptupian)
        ImageView        ivToptupian;
        @BindView(R.id.cl_allview)
        ConstraintLayout clAllview;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped thumbnail.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

}
