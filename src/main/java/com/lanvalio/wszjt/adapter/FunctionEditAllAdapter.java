/*
 * Lists every function in an editable grid and marks each cell with an add or a remove icon,
 * depending on whether its id also appears in a second "often used" list. The caller fills the
 * full list through setDatas and the often-used list through setDatas_often. The often-used list
 * has to be set before the first getView, because getView iterates it without a null check.
 * addFunction and removeFunction change only the full list and refresh the grid, while the
 * often-used list is only read. Items are matched by getF_id throughout.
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

public class FunctionEditAllAdapter extends BaseAdapter {


    /**
     * Full list behind the grid; setDatas replaces this reference rather than copying into it.
     */
    private List<FunctionBean> datas;
    /**
     * Consulted only in getView to pick the add or remove icon; this adapter never modifies it.
     */
    private List<FunctionBean> datas_often;
    private Context context;
    private LayoutInflater inflater;


    public FunctionEditAllAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starts with an empty list so that getCount returns 0 before setDatas is called.
        if (datas == null) {
            datas = new ArrayList<>();
        }
    }


    /**
     * A bean whose F_id is already present is ignored without a refresh, so the list never holds
     * two entries with the same id.
     */
    public void addFunction(FunctionBean bean) {
        for (FunctionBean functionBean : datas) {
            if (functionBean.getF_id() == bean.getF_id()) {
                return;
            }
        }
        datas.add(bean);
        notifyDataSetChanged();
    }

    /**
     * position must be within the list, otherwise the list throws before any refresh happens.
     */
    public void removeFunction(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Stops at the first match, so the list is not iterated again after it has been modified; the
     * refresh runs even when no id matched.
     */
    public void removeFunction(Long id) {

        for (FunctionBean functionBean : datas) {
            if (functionBean.getF_id() == id) {
                datas.remove(functionBean);
                break;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Does not refresh, so the caller has to call notifyDataSetChanged afterwards.
     */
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
        // The row id is the function's F_id, so ids follow the function rather than its position.
        return datas.get(position).getF_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FunctionBean item = datas.get(position);
        ViewHolder viewholder;
        // Inflation and view lookups happen only for a new view; a recycled view brings its cached
        // holder in its tag.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_fun_edit_layout, null);

            viewholder.iv_fun_icon = convertView.findViewById(R.id.iv_item_main_fun);
            viewholder.tv_fun_name = convertView.findViewById(R.id.tv_item_main_fun);
            viewholder.iv_fun_add_icon = convertView.findViewById(R.id.iv_add_rem_icon);
            convertView.setTag(viewholder);

        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }


        // The add icon is set first because a recycled view may still show the remove icon of
        // another row; the loop then overrides it when the id is in the often-used list, e.g. with
        // ids {3, 7} often used, id 3 gets yichu and id 4 keeps tianjia.
        Glide.with(context).load(R.mipmap.tianjia).into(viewholder.iv_fun_add_icon);
        for (FunctionBean functionBean : datas_often) {
            if (functionBean.getF_id() == item.getF_id()) {
                Glide.with(context).load(R.mipmap.yichu).into(viewholder.iv_fun_add_icon);
            }
        }


        Glide.with(context).load(item.getF_im()).into(viewholder.iv_fun_icon);
        viewholder.tv_fun_name.setText(item.getF_ne());


        return convertView;
    }

    public void setDatas_often(List<FunctionBean> datas_often) {
        this.datas_often = datas_often;
    }

    static class ViewHolder {

        private ImageView iv_fun_icon;
        private TextView tv_fun_name;
        private ImageView iv_fun_add_icon;
    }
}
