/*
 * Single-choice list of feedback type names. The host calls setCurrentPosition on a tap, and every
 * row is rebound so only the row at that position gets the highlight colors.
 */
package com.lanvalio.wszjt.suggest.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalio.wszjt.R;

import java.util.List;

/**
 * 反馈类型单选：选中的一项高亮
 */
public class TypeChoseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no row, so all rows show the plain colors until a choice is made.
     */
    private int currentPosition = -1;

    public TypeChoseAdapter(@Nullable List<String> data) {
        super(R.layout.su_item_type_chose, data);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        // A full refresh is needed because both the old and the new highlighted rows change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_su_type);
        tv.setText(item);
        boolean checked = helper.getAdapterPosition() == currentPosition;
        tv.setTextColor(mContext.getResources().getColor(checked ? R.color.colorWhite : R.color.text_set));
        tv.setBackgroundColor(mContext.getResources().getColor(checked ? R.color.colorPrimary : R.color.home_back_grey));
    }
}
