/*
 * Lets the user pick an hour, minute and second on three DatePickerView wheels and returns them as
 * one "HH:mm:ss" string. onCreate sizes the window. initView then wires the buttons, and initData
 * fills the wheels with two-digit values and preselects the current time. The chosen parts live in
 * st_h, st_m and st_s. The wheel listeners and setCurentTime overwrite them. The OK button joins
 * them with colons, passes the result to the listener and dismisses the dialog.
 */
package com.lanvalio.wszjt.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.util.TimeToStringUtils;
import com.lanvalio.wszjt.widget.DatePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeHMSPickDialog extends AlertDialog  {
        private Context context;
        private OnOkClickListener listener;
        private DatePickerView pv_h,pv_m,pv_s;
        private Button bt_ok,bt_dis;
        private List<String> ls_h,ls_m,ls_s;
        /**
         * Two-digit texts, as produced by formatTimeUnit or taken from the wheels' entries.
         */
        private String st_h,st_m,st_s;

    /**
     * listener is required: the OK button calls it without a null check.
     */
    public TimeHMSPickDialog(Context context, OnOkClickListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_time_hms_layout);
        // 为获取屏幕宽、高
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        // 获取对话框当前的参数值
        p.width = display.getWidth() * 5 / 6;
        getWindow().setAttributes(p);// 设置生效
        setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    private void  initView(){
        pv_h=findViewById(R.id.pv_hms_h);
        pv_m=findViewById(R.id.pv_hms_m);
        pv_s=findViewById(R.id.pv_hms_s);
        bt_dis=findViewById(R.id.bt_hms_dis);
        bt_ok=findViewById(R.id.bt_hms_ok);
        bt_dis.setOnClickListener((v)-> this.dismiss());
        bt_ok.setOnClickListener((v)->{
            // For example, picks of 9, 5 and 30 give "09:05:30".
            listener.OnClick(st_h+":"+st_m+":"+st_s);
            this.dismiss();
        });
    }

        /**
         * Runs after initView, since it uses the wheel fields that initView assigns.
         */
        private void  initData(){
            // Clearing the lists first keeps a repeated onCreate from doubling the entries.
            initList();
            for (int i =0;i<24;i++){
                ls_h.add(formatTimeUnit(i));
            }
            for (int i =0;i<60;i++){
                ls_m.add(formatTimeUnit(i));
            }
            for (int i =0;i<60;i++){
                ls_s.add(formatTimeUnit(i));
            }
            addListener();
            pv_h.setData(ls_h);
            pv_m.setData(ls_m);
            pv_s.setData(ls_s);
            Calendar calendar = Calendar.getInstance();
            int h =calendar.get(Calendar.HOUR_OF_DAY);
            int m =calendar.get(Calendar.MINUTE);
            int s =calendar.get(Calendar.SECOND);
            // Indices match values because entry i of each list is formatTimeUnit(i), so hour 14
            // sits at index 14.
            pv_h.setSelected(h);
            pv_m.setSelected(m);
            pv_s.setSelected(s);
            // The fields are set directly, so OK returns the preselected time even when no wheel
            // is moved.
            st_h=formatTimeUnit(h);
            st_m=formatTimeUnit(m);
            st_s=formatTimeUnit(s);
        }

    /**
     * 初始化当前时间
     */
    public void setCurentTime(String time){
        int h =TimeToStringUtils.getTimeInt(time,3);
        int m =TimeToStringUtils.getTimeInt(time,2);
        int s =TimeToStringUtils.getTimeInt(time,1);
        st_h=formatTimeUnit(h);
        st_m=formatTimeUnit(m);
        st_s=formatTimeUnit(s);
        pv_h.setSelected(st_h);
        pv_m.setSelected(st_m);
        pv_s.setSelected(st_s);
       }
    /**
     * Pads single digits to two places: 7 becomes "07", 12 stays "12".
     */
    private String formatTimeUnit(int unit) {
        if(unit < 10){
            return "0"+unit;
        }else {
            return String.valueOf(unit);
        }
    }

    /**
     * Each wheel stores its selected text into its own field, which the OK button reads later.
     */
    private void addListener() {
        pv_h.setOnSelectListener(st->st_h=st);
        pv_m.setOnSelectListener(st->st_m=st);
        pv_s.setOnSelectListener(st->st_s=st);
    }

    /**
     * Creates each list on first use and empties it on every call.
     */
    private void initList(){
        if (ls_h==null){ls_h=new ArrayList<>();}
        if (ls_m==null){ls_m=new ArrayList<>();}
        if (ls_s==null){ls_s=new ArrayList<>();}
        ls_h.clear();
        ls_m.clear();
        ls_s.clear();
    }






    public interface OnOkClickListener{
            void OnClick(String time);
        }
}
