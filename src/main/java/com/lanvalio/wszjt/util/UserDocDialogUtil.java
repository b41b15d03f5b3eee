/*
 * Shows a one-time consent dialog for the user agreement and the privacy policy. When the
 * "userdoc" flag in SpUtils reads true, nothing is shown. Accepting stores true under that flag,
 * so later calls return at once. Giving up only dismisses, so the dialog appears again on the next
 * call. The two text links open BrowserActivity with a title and a URL, and the optional listener
 * is told which button was chosen.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.other.BrowserActivity;
import com.lanvalio.wszjt.ui.dialog.CenterDialog;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

public class UserDocDialogUtil {


    /**
     * Same dialog with no listener, so accept and give up only store the flag or dismiss.
     */
    public static void showUserDocDialog(final Context context) {
        showUserDocDialog(context,null);
    }

    public static void showUserDocDialog(final Context context, final OnClickListener listener) {
        boolean isget = SpUtils.getInstance().getBoolean("userdoc");
        if (isget) {
            return;
        }
        // The four ids listed here are the ones the switch in the click handler below handles.
        CenterDialog dialog = new CenterDialog(context, R.layout.dialog_userdoc_layout
                , new int[]{R.id.tv_userdoc, R.id.tv_useraccept, R.id.bt_accept, R.id.tv_giveup});

        dialog.show();
        dialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog centerDialog, View view) {
                switch (view.getId()) {
                    case R.id.bt_accept:
                        // The flag is saved before dismiss and the listener call, so OnclickAccept
                        // already sees the dialog as accepted.
                        SpUtils.getInstance().putBoolean("userdoc", true);
                        centerDialog.dismiss();
                        if (listener!=null) {
                            listener.OnclickAccept();
                        }
                        break;
                    // No flag is stored here, so the dialog is shown again the next time this
                    // method is called.
                    case R.id.tv_giveup://不同意
                        centerDialog.dismiss();
                        if (listener!=null) {
                            listener.OnclickGiveup();
                        }
                        break;
                    case R.id.tv_useraccept:
                        // The URL is looked up in this order: a document from AppDataModel with
                        // the same title, then the R.string.doc_secret string. If neither is
                        // available, a toast is shown and no activity starts.
                        MoDocBean doc = AppDataModel.getInstance().getDocByName("隐私政策");
                        Intent intent = new Intent(context, BrowserActivity.class);
                        intent.putExtra(FunctionCons.BROWSER_TITLE, "隐私政策");
                        if (doc != null) {
                            intent.putExtra(FunctionCons.BROWSER_URL, doc.getUrl());
                            context.startActivity(intent);
                        } else {
                            String url = context.getString(R.string.doc_secret);
                            if (Utils.isNotEmpty(url)) {
                                intent.putExtra(FunctionCons.BROWSER_URL, url);
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "暂无隐私政策", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    // Same lookup order as the privacy link, using the user agreement title and
                    // R.string.doc_user as the fallback.
                    case R.id.tv_userdoc:
                        MoDocBean doc2 = AppDataModel.getInstance().getDocByName("用户协议");
                        Intent intent2 = new Intent(context, BrowserActivity.class);
                        intent2.putExtra(FunctionCons.BROWSER_TITLE, "用户协议");
                        if (doc2 != null) {
                            intent2.putExtra(FunctionCons.BROWSER_URL, doc2.getUrl());
                            context.startActivity(intent2);
                        } else {
                            String url2 = context.getString(R.string.doc_user);
                            if (Utils.isNotEmpty(url2)) {
                                intent2.putExtra(FunctionCons.BROWSER_URL, url2);
                                context.startActivity(intent2);
                            } else {
                                Toast.makeText(context, "暂无用户协议", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
            }
        });

        // Touches outside the dialog do not dismiss it, so the user must press one of the buttons
        // to close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Both methods run after the dialog has been dismissed.
     */
    public interface OnClickListener {
        void OnclickAccept();

        void OnclickGiveup();
    }

}
