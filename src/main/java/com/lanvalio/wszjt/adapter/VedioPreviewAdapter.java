/*
 * Shows video thumbnails with durations from a list of maps keyed by MediaStore.Video.Media column
 * names. The DATA value is used as a file path that Glide loads as a file Uri. The DURATION value
 * is turned by getTime into a minutes:seconds label. The list is held by reference without a null
 * check, so it must be non-null before the adapter is used.
 */
package com.lanvalio.wszjt.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VedioPreviewAdapter extends BaseAdapter {
    private List<HashMap<String,String>> listImage;
    private Context context;
    private LayoutInflater inflater;
    public VedioPreviewAdapter(Context context,List<HashMap<String,String>> listImage) {
        this.context=context;
        inflater= LayoutInflater.from(context);
        this.listImage=listImage;
    }

    @Override
    public int getCount() {
        return listImage.size();
    }

    @Override
    public Object getItem(int position) {
        return listImage.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_vediopreview_layout,null);
            viewHolder=new ViewHolder();
            viewHolder.imageView=convertView.findViewById(R.id.iv_vedio_priview_image);
            viewHolder.textView=convertView.findViewById(R.id.tv_vedio_priview_time);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        Glide.with(context)
                .load(Uri.fromFile(new File(listImage.get(position).get(MediaStore.Video.Media.DATA))))
                .into(viewHolder.imageView);
        viewHolder.textView.setText(getTime(listImage.get(position).get(MediaStore.Video.Media.DURATION)));
        return convertView;
    }
    static class ViewHolder{
        ImageView imageView;
        TextView textView;
    }
    /**
     * The string is treated as milliseconds and truncated to whole seconds: "125000" gives 2
     * minutes 5 seconds, "02:05", and "1999" gives "00:01". Minutes are only padded up to two
     * digits, so 6000000 ms shows "100:00". A null or non-numeric value makes parseInt throw, and
     * the fixed label "00:09" is returned.
     */
    private String getTime(String time){
        try {
            int mills = Integer.parseInt(time);
            StringBuilder builder = new StringBuilder();
            int minu = mills / 1000 / 60;
            if (minu < 10) {
                builder.append("0");
            }
            builder.append(minu);
            builder.append(":");
            int seconds = mills / 1000 % 60;
            if (seconds < 10) {
                builder.append("0");
            }
            builder.append(seconds);
            return builder.toString();
        }catch (Exception e){
            return "00:09";
        }
    }
}
