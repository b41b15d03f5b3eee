/*
 * Renders a plain grid of functions, each cell showing an icon loaded with Glide from getF_im and
 * the name from getF_ne. The list arrives through setDatas, which swaps the reference without a
 * refresh, so the caller is expected to notify the adapter. Row ids are the functions' F_id
 * values.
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

public class FunctionMainAdapter extends BaseAdapter {


    private List<FunctionBean> datas;
    private Context context;
    private LayoutInflater inflater;


    public FunctionMainAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // An empty list keeps getCount at 0 until setDatas supplies data.
        if (datas == null) {
            datas = new ArrayList<>();
        }
    }




    public void setDatas(List<FunctionBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).getF_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FunctionBean item = datas.get(position);
        ViewHolder viewholder;
        // Inflation and findViewById run once per new view; recycled views reuse the holder stored
        // in their tag.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_fun_main_base_layout, null);

            viewholder.iv_fun_icon = convertView.findViewById(R.id.iv_item_main_fun);
            viewholder.tv_fun_name = convertView.findViewById(R.id.tv_item_main_fun);
            convertView.setTag(viewholder);

        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }


        Glide.with(context).load(item.getF_im()).into(viewholder.iv_fun_icon);
        viewholder.tv_fun_name.setText(item.getF_ne());


        return convertView;
    }

    static class ViewHolder {

        private ImageView iv_fun_icon;
        private TextView tv_fun_name;

    }
}
