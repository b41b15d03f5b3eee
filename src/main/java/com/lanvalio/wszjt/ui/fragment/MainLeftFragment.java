/*
 * Shows the side menu: the membership state and expiry text, and rows that open the about page,
 * the suggestion screen and a browser page with the user agreement. The membership text changes
 * only when a MessageVip event arrives over EventBus. The fragment registers for these events in
 * initview and unregisters in onDestroy. Every clickable row and the avatar share this fragment as
 * their listener, so all taps go through the single onClick switch.
 */
package com.lanvalio.wszjt.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseFragment;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.messageevent.MessageVip;
import com.lanvalio.wszjt.ui.activity.main.AboutActivity;
import com.lanvalio.wszjt.ui.activity.main.SuggestionActivity;
import com.lanvalio.wszjt.ui.activity.other.BrowserActivity;
import com.moli68.library.beans.MoMemberBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainLeftFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Page that BrowserActivity is given for the user agreement row.
     */
    private static final String USER_DOC_URL="http://help.example/h5/help/detail-2-4.html";

    private TextView tv_login_state,tv_vip_state,tv_vip_data;
    private ImageView iv_user_image;

    /**
     * The member bean from the latest MessageVip event; null until an event arrives, or when the
     * event carries none.
     */
    private MoMemberBean vip;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mainleft_layout;
    }

    /**
     * Runs on the main thread because it sets TextViews. The membership counts as active only when
     * the bean is non-null and getOver returns 0; then the state text is set and the date shows
     * getEnd_time. A null bean or any other getOver value puts 未开通 in both fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataVip(MessageVip messageVip) {
        vip=messageVip.getVip();
        if(vip!=null&&vip.getOver()==0){
            tv_vip_state.setText("已开通");
            tv_vip_data.setText(vip.getEnd_time());
        }else {
            tv_vip_state.setText("未开通");
            tv_vip_data.setText("未开通");
        }
    }

    /**
     * Registration happens here rather than in onCreate, so it runs each time initview runs on
     * this instance. A second register call on the same instance makes EventBus throw, because it
     * rejects duplicate registration.
     */
    @Override
    protected void initview(View view) {
        // 注册 event bus
        EventBus.getDefault().register(this);
        iv_user_image=view.findViewById(R.id.iv_userimage);
        iv_user_image.setOnClickListener(this);
        view.findViewById(R.id.ll_set_myvip).setOnClickListener(this);
        view.findViewById(R.id.ll_set_vipdata).setOnClickListener(this);
        view.findViewById(R.id.ll_set_userdoc).setOnClickListener(this);
        view.findViewById(R.id.ll_set_help).setOnClickListener(this);
        view.findViewById(R.id.ll_set_usersuggetion).setOnClickListener(this);
        view.findViewById(R.id.ll_set_about).setOnClickListener(this);
        view.findViewById(R.id.ll_set_exitlogin).setOnClickListener(this);
        tv_login_state=view.findViewById(R.id.tv_set_loginstate);
        tv_vip_state=view.findViewById(R.id.tv_set_myvipstate);
        tv_vip_data=view.findViewById(R.id.tv_set_vipdate);
        // The login state text stays hidden whatever the login state is.
        tv_login_state.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Ids without a case here, such as the vip rows and the exit-login row, do nothing when
        // tapped, and the avatar case is empty.
        switch (v.getId()) {
            //用户头像
            case R.id.iv_userimage:
                break;
            case R.id.ll_set_about:
                getActivity().startActivity(new Intent(getActivity(),AboutActivity.class));
                break;
            case R.id.ll_set_help:
                startHelpPage();
                break;
            case R.id.ll_set_userdoc:
                // The title and the URL travel as extras under the FunctionCons browser keys.
                Intent intent=new Intent(getActivity(),BrowserActivity.class);
                intent.putExtra(FunctionCons.BROWSER_TITLE,"用户协议");
                intent.putExtra(FunctionCons.BROWSER_URL,USER_DOC_URL);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_set_usersuggetion:
                getActivity().startActivity(new Intent(getActivity(),SuggestionActivity.class));
                break;
        }
    }

    private void startHelpPage(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initview.
        EventBus.getDefault().unregister(this);
    }
}
