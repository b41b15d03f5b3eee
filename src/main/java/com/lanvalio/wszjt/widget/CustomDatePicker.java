/*
 * Builds a dialog anchored to the bottom with wheels for year, month, day, hour, minute and an
 * optional second, and keeps one Calendar, selectedCalendar, in step with them. The bounds are
 * parsed once in the constructor. show() parses the starting time again, clamps it, fills the
 * wheels and selects its values. Each wheel's listener writes its field straight into the
 * Calendar; year and month go through select() and fixDay(), so the day wheel always matches the
 * month's length. On confirm the Calendar is clamped again, formatted with or without seconds, and
 * a copy goes to the ResultHandler.
 */
package com.lanvalio.wszjt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanvalio.wszjt.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择：年、月、日、时、分（可选秒）滚轮。选中的时间限制在 startDate 与 endDate 之间，
 * 确定后回调 "yyyy-MM-dd HH:mm"（显示秒时为 "yyyy-MM-dd HH:mm:ss"）及对应的 Calendar
 */
public class CustomDatePicker {
    private ResultHandler handler;
    private Dialog datePickerDialog;
    private DatePickerView year_pv, month_pv, day_pv, hour_pv, minute_pv, second_pv;
    private TextView second_text;
    /**
     * selectedCalendar is replaced, not only changed, by show() and clampSelected(), so a
     * reference to it held elsewhere would go stale.
     */
    private Calendar startCalendar, endCalendar, selectedCalendar;
    /**
     * Picks the output pattern on confirm and, through setSecondVisible(), whether the second
     * wheel and its label take up space.
     */
    private boolean showSecond = false;

    public interface ResultHandler {
        void handle(String time, Calendar calendar);
    }

    /**
     * startDate/endDate 形如 "2012-1-1 01:01:01" 或 "2010-1-1 00:00"
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        // A bound that parses in neither pattern becomes the moment the picker was built.
        startCalendar = parse(startDate, Calendar.getInstance());
        endCalendar = parse(endDate, Calendar.getInstance());
        // Only a starting value; show() replaces it before the dialog appears.
        selectedCalendar = (Calendar) endCalendar.clone();
        initDialog(context);
    }

    private void initDialog(Context context) {
        datePickerDialog = new Dialog(context, R.style.dialog_custom);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setContentView(R.layout.dialog_custom_date_picker);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        year_pv = datePickerDialog.findViewById(R.id.year_pv);
        month_pv = datePickerDialog.findViewById(R.id.month_pv);
        day_pv = datePickerDialog.findViewById(R.id.day_pv);
        hour_pv = datePickerDialog.findViewById(R.id.hour_pv);
        minute_pv = datePickerDialog.findViewById(R.id.minute_pv);
        second_pv = datePickerDialog.findViewById(R.id.second_pv);
        second_text = datePickerDialog.findViewById(R.id.second_text);
        // Only the year wheel is made non-looping here; the others keep DatePickerView's looping
        // default until setIsLoop() is called.
        year_pv.setIsLoop(false);

        datePickerDialog.findViewById(R.id.tv_cancle).setOnClickListener(v -> datePickerDialog.dismiss());
        datePickerDialog.findViewById(R.id.tv_select).setOnClickListener(v -> {
            // The wheels offer every month, day and hour, so a pick can fall outside the bounds,
            // e.g. January 2012 when the start is 2012-03-05; clamping then snaps it to the start.
            clampSelected();
            String pattern = showSecond ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
            String time = new SimpleDateFormat(pattern, Locale.CHINA).format(selectedCalendar.getTime());
            // The handler gets a clone, so changing it cannot alter the picker's own Calendar.
            handler.handle(time, (Calendar) selectedCalendar.clone());
            datePickerDialog.dismiss();
        });

        // Wheel texts are zero-padded, and parseInt reads "07" as 7; the month wheel counts from 1
        // and Calendar.MONTH from 0, hence the minus one.
        year_pv.setOnSelectListener(text -> select(Calendar.YEAR, Integer.parseInt(text)));
        month_pv.setOnSelectListener(text -> select(Calendar.MONTH, Integer.parseInt(text) - 1));
        // The day wheel only offers days of the current month, so setting the day directly cannot
        // roll into the next month.
        day_pv.setOnSelectListener(text -> selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text)));
        hour_pv.setOnSelectListener(text -> selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text)));
        minute_pv.setOnSelectListener(text -> selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(text)));
        second_pv.setOnSelectListener(text -> selectedCalendar.set(Calendar.SECOND, Integer.parseInt(text)));
        // Applies the default of no seconds before any call to showSecondTime().
        setSecondVisible();
    }

    /**
     * 打开选择器，停在 time（"yyyy-MM-dd HH:mm[:ss]"）；time 解析不出时停在结束时间
     */
    public void show(String time) {
        // A fresh Calendar on every show, so wheel moves from an earlier, cancelled show are
        // dropped; a time that does not parse falls back to a copy of the end bound.
        selectedCalendar = parse(time, (Calendar) endCalendar.clone());
        clampSelected();
        List<String> years = new ArrayList<>();
        // The year wheel spans exactly the years of the bounds; e.g. 2010 to 2012 gives 2010,
        // 2011, 2012.
        for (int y = startCalendar.get(Calendar.YEAR); y <= endCalendar.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        year_pv.setData(years);
        // setData() resets each wheel to its first row, so the setSelected() calls must come after
        // all the data.
        month_pv.setData(numbers(1, 12));
        hour_pv.setData(numbers(0, 23));
        minute_pv.setData(numbers(0, 59));
        second_pv.setData(numbers(0, 59));
        // Years are not padded, which matches the year list; the other wheels use format(),
        // because "5" would not be found among "05" and the selection would not move.
        year_pv.setSelected(String.valueOf(selectedCalendar.get(Calendar.YEAR)));
        month_pv.setSelected(format(selectedCalendar.get(Calendar.MONTH) + 1));
        hour_pv.setSelected(format(selectedCalendar.get(Calendar.HOUR_OF_DAY)));
        minute_pv.setSelected(format(selectedCalendar.get(Calendar.MINUTE)));
        second_pv.setSelected(format(selectedCalendar.get(Calendar.SECOND)));
        // The day wheel is built last because its length depends on the year and month just
        // selected.
        fixDay(selectedCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    public void showSecondTime(boolean show) {
        showSecond = show;
        setSecondVisible();
    }

    /**
     * 月、日、时、分、秒滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        // The year wheel is left out and stays non-looping, as initDialog() set it.
        month_pv.setIsLoop(isLoop);
        day_pv.setIsLoop(isLoop);
        hour_pv.setIsLoop(isLoop);
        minute_pv.setIsLoop(isLoop);
        second_pv.setIsLoop(isLoop);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden wheel and label give their width to the other
     * wheels.
     */
    private void setSecondVisible() {
        int visibility = showSecond ? View.VISIBLE : View.GONE;
        second_pv.setVisibility(visibility);
        second_text.setVisibility(visibility);
    }

    /**
     * Sets the year or the month and keeps the day; the day is 1 meanwhile, so that the month
     * does not roll over.
     */
    private void select(int field, int value) {
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        // E.g. moving from January 31 to February: with the day left at 31, Calendar would roll
        // into early March; with the day at 1 the month becomes February, and fixDay(31) then
        // clamps it to 28 or 29.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(field, value);
        fixDay(day);
    }

    /**
     * Rebuilds the day wheel for the selected month with day, clamped to the month's length.
     */
    private void fixDay(int day) {
        // getActualMaximum follows leap years: February 2024 gives 29, February 2023 gives 28.
        int max = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day_pv.setData(numbers(1, max));
        day = Math.min(day, max);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, day);
        day_pv.setSelected(format(day));
    }

    private void clampSelected() {
        // before() and after() compare full instants, seconds and milliseconds included; a time
        // between the bounds is kept as picked.
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar = (Calendar) startCalendar.clone();
        } else if (selectedCalendar.after(endCalendar)) {
            selectedCalendar = (Calendar) endCalendar.clone();
        }
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(format(i));
        }
        return list;
    }

    private static String format(int unit) {
        // Pads to two digits so the text matches the wheel entries: 5 becomes "05", 12 stays "12".
        return unit < 10 ? "0" + unit : String.valueOf(unit);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm"; fallback when it is neither.
     */
    private static Calendar parse(String time, Calendar fallback) {
        // The seconds pattern goes first because SimpleDateFormat.parse(String) needs only a
        // leading match, so "2012-1-1 01:01:01" would also match the minute pattern and lose its
        // seconds. Any exception moves on to the next pattern.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar;
            } catch (Exception e) {
                // try the next pattern
            }
        }
        return fallback;
    }
}
