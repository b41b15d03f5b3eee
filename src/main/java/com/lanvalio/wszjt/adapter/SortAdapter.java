/*
 * Lists PersonBean rows with a letter tag shown only on the first row of each initial. getView
 * asks getPositionForSelection for the first index whose pinyin initial matches the row's own and
 * shows the tag only when that index is the row itself. The list must therefore be grouped by
 * initial for each tag to appear once. Avatars load as a resource id when the image string parses
 * as an integer, and as the string otherwise.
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
import com.lanvalio.wszjt.bean.PersonBean;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter {
    private Context context;
    private List<PersonBean> persons;
    private LayoutInflater inflater;
    /**
     * A non-null list is kept by reference, so setDatas later clears and refills that same list
     * object.
     */
    public SortAdapter(Context context, List<PersonBean> persons){
        this.context=context;
        this.persons=persons;
        inflater=LayoutInflater.from(context);
        if (this.persons==null){
            this.persons=new ArrayList<>();
        }
    }
    public void setDatas(List<PersonBean> datas) {
        this.persons.clear();
        this.persons.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        PersonBean person=persons.get(position);
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.list_item,null);
            viewHolder.tv_tag=convertView.findViewById(R.id.tv_lv_item_tag);
            viewHolder.tv_name=convertView.findViewById(R.id.tv_lv_item_name);
            viewHolder.iv_imag=convertView.findViewById(R.id.iv_lv_item_head);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // For example, initials A, A, B give indexes 0, 0, 2, so rows 0 and 2 show tags "A" and
        // "B" while row 1 hides its tag. An empty first pinyin throws at charAt(0).
        int section=getPositionForSelection(person.getFirstPinYin().charAt(0));
        if (position==section){
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(person.getFirstPinYin());
        } else{
            viewHolder.tv_tag.setVisibility(View.GONE);
        }
        viewHolder.tv_name.setText(person.getName());
        try {
            Glide.with(context).load(Integer.parseInt(person.getImag())).into(viewHolder.iv_imag);
        }catch (Exception e){
            Glide.with(context).load(person.getImag()).into(viewHolder.iv_imag);
        }
        return convertView;
    }
    class ViewHolder{
        TextView tv_name;
        TextView tv_tag;
        ImageView iv_imag;
    }
    /**
     * The method scans linearly, comparing the uppercased first character of each entry with the
     * given char code. It returns the first match, or -1 when there is none. It runs once per
     * bound row, so binding cost grows with list size.
     */
    public int getPositionForSelection(int sectionIndex) {
        for (int i = 0; i < persons.size(); i++) {
            String sortStr = persons.get(i).getFirstPinYin().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                //返回在集合中的位置
                return i;
            }
        }

        return -1;
    }
}
