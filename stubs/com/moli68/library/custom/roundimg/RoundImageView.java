// Stand-in for the maker's com.moli68.library (RoundImageView): here a plain ImageView.
package com.moli68.library.custom.roundimg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
