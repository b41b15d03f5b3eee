/*
 * Lists MoGoodsBean goods as selectable RecyclerView cards, with currentposion holding the single
 * chosen index that getCurrentposion exposes. Tapping a card stores its position and redraws the
 * whole list. The chosen card gets selector_item_chose, and every other card gets a background
 * picked at random from FunctionCons.bgs on each bind.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.moli68.library.beans.MoGoodsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VipDialogAdapter extends RecyclerView.Adapter<VipDialogAdapter.ViewHolder>{
    private int currentposion;
    private List<MoGoodsBean> datas;
    private LayoutInflater inflater;
    private Context context;
    private int[] bgs={
            R.drawable.selector_mainfg_weixin,
            R.drawable.selector_mainfg_other,
            R.drawable.selector_mainfg_card,
            R.drawable.selector_mainfg_juese,
            R.drawable.selector_itembg_fun,
    };
    /**
     * A null list becomes an empty one. The last item starts out selected, so an empty list starts
     * at -1 and no card matches.
     */
    public VipDialogAdapter(Context context, List<MoGoodsBean> datas){
        this.context=context;
        this.datas=datas;
        inflater=LayoutInflater.from(context);
        if (this.datas==null){
            this.datas=new ArrayList<>();
        }
        currentposion=this.datas.size()-1;

    }

    /**
     * 获取当前选定了的位置
     */
    public int getCurrentposion() {
        return currentposion;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_vip_dialog_gds_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (position==currentposion){
            holder.clAllview.setBackgroundResource(R.drawable.selector_item_chose);
        }else{
            // A new random pick is made on each bind, so unselected cards change background after
            // every tap.
            int random=new Random().nextInt(FunctionCons.bgs.length);
            holder. clAllview.setBackgroundResource(FunctionCons.bgs[random]);
        }
        holder.tvGdName.setText(datas.get(position).getKey());

        // The pattern "##0.00" always keeps two decimals and adds no grouping: 9.9 gives "9.90",
        // 0.5 gives "0.50", and 1234.5 gives "1234.50".
        DecimalFormat df = new DecimalFormat("##0.00");
        holder.tvPricess.setText("¥"+df.format(datas.get(position).getAli()));
        // The lambda captures the position passed to this bind. The full refresh rebinds every
        // row, so the previous selection loses its highlight.
        holder. clAllview.setOnClickListener(v->{
                currentposion=position;
                notifyDataSetChanged();
        });
        holder.tvYuanjia.setText("原价："+datas.get(position).getPrice());
        // The strike-through flag is ORed into the existing paint flags, so other flags stay set.
        holder.tvYuanjia.getPaint().setFlags(holder.tvYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvIntroduce.setText(datas.get(position).getMsg());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gd_name)
        TextView tvGdName;
        @BindView(R.id.tv_pricess)
        TextView tvPricess;
        @BindView(R.id.cl_allview)
        ConstraintLayout clAllview;
        @BindView(R.id.tv_yj)
        TextView tvYuanjia;
        @BindView(R.id.tv_introduce)
        TextView tvIntroduce;
        /**
         * ButterKnife.bind fills the annotated fields through
         * VipDialogAdapter$ViewHolder_ViewBinding before onBindViewHolder reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
