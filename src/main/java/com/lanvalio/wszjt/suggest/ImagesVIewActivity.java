/*
 * Shows a swipeable full-screen pager of images that the caller passes in the intent as a JSON
 * list, together with a start index. It keeps a "page/total" label in step with the pager.
 * onCreate binds the views, then initView attaches the page listener and the exit button, then
 * initData parses the list, builds the adapter and selects the first page to show.
 */
package com.lanvalio.wszjt.suggest;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.suggest.adapter.ImagePagerAdapter;
import com.lanvalio.wszjt.suggest.bean.ImageBean;
import com.lanvalio.wszjt.suggest.widget.MutipleTouchViewPager;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.ToastUtils;

import java.io.File;
import java.util.List;

public class ImagesVIewActivity extends AppCompatActivity {
    public static final String IMG_URL = "url";
    /**
     * Intent key for the JSON array of ImageBean that fills the pager.
     */
    public static final String IMG_DATAS = "datas";
    /**
     * Intent key for the zero-based index of the page to open first.
     */
    public static final String IMG_POS = "pos";

    @BindView(R.id.vp_images)
    MutipleTouchViewPager vpImages;
    @BindView(R.id.tv_image_page)
    TextView tvImagePage;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    private ImagePagerAdapter pagerAdapter;
    private String url;
    private List<ImageBean> datas;
    private int positon=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_images_view);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.titlebackground), false);
        }
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView(){
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based and File.separator is "/" on Android, so selecting
                // position 2 of 5 images shows "3/5".
                tvImagePage.setText((position+1)+ File.separator+pagerAdapter.getSize());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivExit.setOnClickListener(v -> finish());
    }

    protected void initData(){
        positon=getIntent().getIntExtra(IMG_POS,0);
        datas=GsonUtils.getFromList(getIntent().getStringExtra(IMG_DATAS),ImageBean.class);
        // A missing or empty list closes the screen, and the return stops the adapter from being
        // built with no data.
        if (datas == null || datas.size() < 1) {
            ToastUtils.showShortToast("参数错误");
            finish();
            return;
        }
        // The label is set here because selecting page 0 on a new pager does not change the page,
        // so onPageSelected would not run.
        tvImagePage.setText("1"+File.separator+datas.size());
        pagerAdapter=new ImagePagerAdapter(ImagesVIewActivity.this,datas);
        pagerAdapter.setListener(() -> finish());
        vpImages.setAdapter(pagerAdapter);
        // An index past the end falls back to the first page: IMG_POS 7 with 5 images opens page
        // 0.
        vpImages.setCurrentItem(positon<datas.size()?positon:0);

    }
}
