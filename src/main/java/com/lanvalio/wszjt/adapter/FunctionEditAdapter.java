/*
 * Feeds a grid or list of function entries, each shown as an icon and a name, from a list of
 * FunctionBean objects. Entries are added only when no entry with the same f_id is present, can be
 * removed by position or by f_id, and each change except setDatas calls notifyDataSetChanged so
 * the view redraws.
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

public class FunctionEditAdapter extends BaseAdapter {

    private Context context;
    private List<FunctionBean> datas;
    private LayoutInflater inflater;

    public FunctionEditAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (datas==null){
            datas = new ArrayList<>();
        }
    }

    /**
     * 添加app
     * @param functionBean
     */
    public void addFunction(FunctionBean functionBean){
        // Scans for an existing entry with the same f_id and returns without change if one is
        // found, so each id appears at most once.
        for (FunctionBean functionBean1:datas){
            if (functionBean1.getF_id() == functionBean.getF_id()){
                return;
            }
        }
        datas.add(functionBean);
        notifyDataSetChanged();
    }

    /**
     * 移除app
     * @param index
     */
    public void removeFunction(int index){
        // Removes by position; an index outside 0 to size - 1 throws.
        datas.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 移除app
     * @param f_id
     */
    public void removeFunction(Long f_id){
        for (FunctionBean functionBean:datas){
            if (functionBean.getF_id()==f_id){
                datas.remove(functionBean);
                // The loop stops right after removing, because continuing a for-each loop over a
                // list changed inside it would throw ConcurrentModificationException.
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setDatas(List<FunctionBean> datas){
        // The given list is used directly, so later adds and removes change the caller's list; no
        // notify is sent here, so the caller must call notifyDataSetChanged.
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
        FunctionBean functionBean = datas.get(position);
        ViewHolder viewHolder = null;
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_fun_edit_layout,null);
            viewHolder.iv_fun_icon = convertView.findViewById(R.id.iv_item_main_fun);
            viewHolder.tv_fun_name = convertView.findViewById(R.id.tv_item_main_fun);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // f_im must hold a drawable resource id in digits, since Integer.valueOf throws for any
        // other text.
        Glide.with(context).load(Integer.valueOf(functionBean.getF_im())).into(viewHolder.iv_fun_icon);
        viewHolder.tv_fun_name.setText(functionBean.getF_ne());
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_fun_icon;
        private TextView tv_fun_name;
    }
}
