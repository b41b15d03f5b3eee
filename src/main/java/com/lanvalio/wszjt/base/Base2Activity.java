/*
 * Gives chat editing screens the two chat roles, reloaded from the database before every create
 * and resume by the ids saved in preferences. Small helpers turn a missing role into an empty
 * name, the default head or a null id. Subclasses must implement savaData and can open a group
 * member picker dialog.
 */
package com.lanvalio.wszjt.base;

import android.os.Bundle;
import android.view.View;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.adapter.minShopuserAdapter;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.lanvalio.wszjt.ui.interfaces.OnGroupItemClick;
import com.lanvalio.wszjt.util.SPUtil;

import java.util.List;

/**
 * 聊天类编辑页的基类：持有聊天双方 user1/user2（其 id 存于 "person_1_id"/"person_2_id"），
 * 群聊发送人 user3，以及保存数据的 savaData。
 */
public abstract class Base2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * 聊天双方。静态的，所以一个页面里的更换对其他页面可见；每次 onCreate/onResume 按保存的 id 重新读取。
     */
    public static ShopUserBean user1, user2;
    /**
     * 群聊中当前选中的发送人
     */
    protected ShopUserBean user3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView/initData run inside super.onCreate and read the users at once. The DaoSession
        // they are read through is the one the previous activity opened.
        loadUsers();
        super.onCreate(savedInstanceState);
        initStatuBar();
    }

    @Override
    protected void onResume() {
        // The ids may have been changed by the chat settings screen.
        loadUsers();
        super.onResume();
    }

    private void loadUsers() {
        // SPUtil.get returns the stored value typed like the default, so the Long cast holds only
        // if the ids were saved as Long. When no id was saved, -1L is queried.
        user1 = SQLdaoManager.queryShopUserById((Long) SPUtil.get(this, "person_1_id", -1L));
        user2 = SQLdaoManager.queryShopUserById((Long) SPUtil.get(this, "person_2_id", -1L));
    }

    protected abstract void savaData();

    protected String getUserName(ShopUserBean user) {
        if (user == null) {
            return "";
        }
        return user.getName();
    }

    /**
     * 头像：资源 id 的数字串或图片路径；没有用户时为默认头像
     */
    protected String getUserImage(ShopUserBean user) {
        if (user == null) {
            // The resource id is returned as text so callers can treat it like a stored image,
            // reading digits as a resource id and anything else as a path.
            return String.valueOf(R.mipmap.headportrait);
        }
        return user.getImage();
    }

    protected Long getUserId(ShopUserBean user) {
        if (user == null) {
            return null;
        }
        return user.get_id();
    }

    /**
     * 弹出群成员列表，选中后回调成员位置和 id 并关闭
     */
    protected void showGroupUserChose(List<ShopUserBean> users, OnGroupItemClick listener) {
        // The caller's listener runs with the picked position and id first, then the dialog closes
        // on every pick.
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, new minShopuserAdapter(mContext, users, user1), (position, id) -> {
            listener.OnItemClick(position, id);
            dialog.dismiss();
        });
    }
}
