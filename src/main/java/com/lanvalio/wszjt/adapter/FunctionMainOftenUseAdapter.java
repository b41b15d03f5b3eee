/*
 * Shows the often-used functions followed by one extra trailing cell with the bianji icon and a
 * fixed label. getCount is therefore one more than the list size. getItem and getItemId return
 * null and -1 for that extra position so callers can tell it apart from a real function.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.FunctionBean;

import java.util.ArrayList;
import java.util.List;

public class FunctionMainOftenUseAdapter extends BaseAdapter {


    private List<FunctionBean> datas;
    private Context context;
    private LayoutInflater inflater;


    public FunctionMainOftenUseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (datas == null) {
            datas = new ArrayList<>();
        }
    }


    public void setDatas(List<FunctionBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Example: three functions give four cells, with positions 0 to 2 for the functions and 3
        // for the extra cell; an empty list still yields the single extra cell.
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the list, i.e. the trailing cell, give null instead of throwing.
        return datas.size() > position ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return datas.size() > position ? datas.get(position).getF_id() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // item stays null for the trailing cell and is only dereferenced under the same bound
        // check further down.
        FunctionBean item = null;
        if (position < datas.size())
            item = datas.get(position);
        ViewHolder viewholder;

        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_fun_main_often_layout, null);

            viewholder.iv_fun_icon = convertView.findViewById(R.id.iv_item_main_often_fun);
            viewholder.tv_fun_name = convertView.findViewById(R.id.tv_item_main_often_fun);
            convertView.setTag(viewholder);

        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }


        // Both branches set icon and text, so a recycled view switching between a function cell
        // and the trailing cell never keeps old content.
        if (position < datas.size()) {
            Glide.with(context).load(item.getF_im()).into(viewholder.iv_fun_icon);
            viewholder.tv_fun_name.setText(item.getF_ne());
        } else {
            Glide.with(context).load(R.mipmap.bianji).into(viewholder.iv_fun_icon);
            viewholder.tv_fun_name.setText("编辑");
        }


        return convertView;
    }

    static class ViewHolder {

        private ImageView iv_fun_icon;
        private TextView tv_fun_name;

    }
}
