/*
 * Central registry of app features, keyed by integer ids from FunctionCons: it turns ids into
 * display beans (name, icon, VIP flag), maps ids to the Activity class to open, and supplies a
 * short description per id. A single shared instance holds the Context used for shared-preference
 * access and string lookup, plus a VIP id list loaded once when the instance is built. The "often
 * used" list is stored in preferences as an "&"-joined id string. getIntent both resolves the
 * target Activity and reorders that string, so every launch updates the list that
 * getOftenFunString and getFunctionList(String) later turn back into beans.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;
import android.util.Log;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.FunctionBean;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.bankcard.BankCardListActivity;
import com.lanvalio.wszjt.ui.activity.main.JieTuActivity;
import com.lanvalio.wszjt.ui.activity.main.Jietu2Activity;
import com.lanvalio.wszjt.ui.activity.main.OtherShotListActivity;
import com.lanvalio.wszjt.ui.activity.main.WxShotListActivity;
import com.lanvalio.wszjt.ui.activity.other.Ascc2PicActivity;
import com.lanvalio.wszjt.ui.activity.other.CaptureActivity;
import com.lanvalio.wszjt.ui.activity.other.QCodeActivity;
import com.lanvalio.wszjt.ui.activity.other.UpperCaseTransfromActivity;
import com.lanvalio.wszjt.ui.activity.other.VipActivity;
import com.lanvalio.wszjt.ui.activity.other.caculater.CaculaterActivity;
import com.lanvalio.wszjt.ui.activity.person.PersonListActivity;
import com.lanvalio.wszjt.ui.activity.qqactivity.QQCountSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.FunRedBagSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxAloneSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxChangeListSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxFunChargeSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxFunMainSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxFunVoiceChatSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGroupSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGroupVoiceChatSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxMomentSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxPaySetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxPaySuccessSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxQQMakeCashActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxQQTransferSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxTransactionRecordSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxVedioCallSetActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxNewFriendPreviewActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbBillSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbChargeSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbMakeCashBillSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbTransactionBillSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbYuebaoSetActivity;
import com.lanvalio.wszjt.util.SPUtil;
import com.lanvalio.wszjt.watermark.WatermarkEditorActivity;
import com.moli68.library.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能信息类
 */

public class FunctionModel {
    /**
     * Captured from the first getInstance call and kept for the life of the singleton; every
     * preference read/write and resource lookup in this class goes through it.
     */
    private  Context context;
    /**
     * Lazily created by getInstance; once set it is never replaced, so the VIP list and Context it
     * holds stay fixed for the process.
     */
    private static FunctionModel instance;
    /**
     * Private so that getInstance is the only way to build one; the VIP list is filled here
     * because isNeedVip, and therefore every bean built by getFunBeanById, relies on it.
     */
    private FunctionModel(Context context){
        this.context=context;
        initVipList();
    }
    /**
     * Function ids that require VIP; read by isNeedVip and filled only by initVipList.
     */
    private List<Integer> viplist;
    /**
     * Rebuilds viplist from the "fun_vip_name" preference, falling back to a built-in
     * "&"-separated id list when the preference is empty; clearing first means a repeated call
     * replaces the list rather than appending to it.
     */
    private void initVipList(){
        if(viplist==null){
            viplist=new ArrayList<>();
        }
        viplist.clear();
        // The stored value uses the same "&"-separated format as the fallback string below.
        String viplists=(String)SPUtil.get(context,"fun_vip_name","");
        String data[]=null;
        if(Utils.isNotEmpty(viplists)){
             data=viplists.split("&");
        }else{
            data="19&20&21&22&23&24&25&31&32&33&34&29&30&41".split("&");
        }
        for (String str:data
             ) {
            int num=0;
            try{
                // Each piece is parsed separately so that one bad entry is logged and dropped
                // while the rest still load; for example "19&x&20" gives [19, 20].
                num=Integer.valueOf(str);
                viplist.add(num);
            }catch (Exception e){
                Log.e("moli_zhang","vip功能字符串转换成int类型失败，请检查FunctionCons类的vip字符串");
            }
        }

    }
    /**
     * 获取实例
     * @return
     */
    public static FunctionModel getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from creating two instances. The context
        // passed on any call after the first is ignored.
        if (instance == null) {
            synchronized (FunctionModel.class){
                if (instance == null) {
                    instance = new FunctionModel(context);
                }
            }
        }
        return instance;
    }
  /**
   * Serializes the beans' ids in list order, each followed by "&", and overwrites the
   * "main_fun_lis" preference; beans with ids 9 and 13 give "9&13&", and an empty list stores an
   * empty string.
   */
  public void savaOftenFun2SPdata(List<FunctionBean> list){
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        for (FunctionBean bean:list
                ) {
            // The trailing "&" matches the format updataOftenFun writes; String.split drops
            // trailing empty strings, so it causes no empty id when the string is read back.
            stringBuilder.append(bean.getF_id()+"&");
        }
      SPUtil.put(context,"main_fun_lis",stringBuilder.toString());
  }

    /**
     * 获取常用功能字符串
     * @return
     */
    public String getOftenFunString() {
       // Returns the stored often-used id string, or the built-in default when none has been
       // saved; callers split it on "&".
       return (String)SPUtil.get(context,"main_fun_lis","91&90&9&13&11&18&20&12&");
    }

    /**
     * Resolves each id through getFunBeanById in order; unknown ids (null beans) are dropped, so
     * the result can be shorter than the input, while duplicates are kept.
     */
    private List<FunctionBean> getFunctionList(List<Integer> ids){
        List<FunctionBean> list=new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            FunctionBean bean=getFunBeanById(ids.get(i));
            if(bean!=null) list.add(bean);
        }
        return list;
    }
    /**
     * Linear scan of viplist; the loop variable reuses the field's name, and Integer.equals on the
     * autoboxed id compares values, not references.
     */
    public boolean isNeedVip(int id){
        for (Integer viplist:viplist
             ) {
            if(viplist.equals(id)){
                return true;
            }

        }
        return false;
    }


    /**
     * 将以"&"分隔的功能id字符串转换成功能实体类列表
     * @param functionIds
     * @return
     */
    public List<FunctionBean> getFunctionList(String functionIds){
        // A null argument throws NullPointerException here; an empty string splits into a single
        // empty piece, which fails to parse and is skipped, giving an empty list.
        String fs[]=functionIds.split("&");
        List<Integer> ids=new ArrayList<>();
        for (String fi:fs
             ) {
            int id=0;
            try{
              id=  Integer.valueOf(fi);

            }catch (Exception e){
                // 无法解析的id按0处理，跳过
                id=0;
            }
            // Both unparsable pieces and a literal 0 end up as 0 and are skipped, so "9&x&0&13&"
            // yields ids [9, 13].
            if(id!=0) ids.add(id);
        }
        return  getFunctionList(ids);
    }

    /**
     * 根据功能id返回带名称和图标的功能实体类
     * @param index
     * @return
     */
    public FunctionBean getFunBeanById(int index){
        // Switch labels must be compile-time constants, so every FunctionCons id used here is a
        // constant int and no two of them can share a value. Each case goes through the
        // three-argument NewFunInfoBean, so the VIP flag always comes from viplist.
        switch(index){
            case FunctionCons.OTHER_FUN_MORE: //更多
              return NewFunInfoBean(index,R.string.fun_more,R.mipmap.ic_moli_more);
            case FunctionCons.SHOT_QQ:
                return NewFunInfoBean(index,R.string.shot_qq,R.mipmap.ic_moli_qq);
            case FunctionCons.SHOT_ZFB:
                return NewFunInfoBean(index,R.string.shot_zfb,R.mipmap.ic_moli_zfb);
            case FunctionCons.OTHER_FUN_ASCII: //Ascii字符画
            return NewFunInfoBean(index,R.string.ohter_asccii,R.mipmap.ic_moli_asc);
            case FunctionCons.SHOT_WX: //微信截图
                return NewFunInfoBean(index,R.string.shot_wx,R.mipmap.weixin);
            case FunctionCons.SHOT_OTHER: //其他截图
                return NewFunInfoBean(index,R.string.shot_other,R.mipmap.zfb);
            case FunctionCons.USER_STORE: //截图中的账号库
                return NewFunInfoBean(index,R.string.user_store,R.mipmap.juese);
            case FunctionCons.CARD_STORE: //截图中的银行卡
                return NewFunInfoBean(index,R.string.card_store,R.mipmap.yhka);
            case FunctionCons.ZXING_CODE: //二维码
                // ZXING_CODE and QRCODE_SCAN below share the same icon resource and differ only in
                // their name strings.
                return NewFunInfoBean(index,R.string.zxing_code,R.mipmap.erweima);
            case FunctionCons.CACULATER: //计算器
                return NewFunInfoBean(index,R.string.caculater,R.mipmap.jisq);
            case FunctionCons.EXCHANGE_NUM: //大小写转换
                return NewFunInfoBean(index,R.string.exchange_num,R.mipmap.daxie);
            case FunctionCons.VIP_USE: //会员
                return NewFunInfoBean(index,R.string.vip_use,R.mipmap.huiyuan);
            case FunctionCons.SHOT_WX_ALONE: //微信单人会话
                return NewFunInfoBean(index,R.string.shot_wx_alone,R.mipmap.danliao);
            case FunctionCons.SHOT_WX_GROUP: //微信群聊会话
                return NewFunInfoBean(index,R.string.shot_wx_group,R.mipmap.qunliao);
            case FunctionCons.SHOT_WX_MOMENT: //微信朋友圈
                return NewFunInfoBean(index,R.string.shot_wx_moment,R.mipmap.pengyou);
            case FunctionCons.SHOT_WX_MAIN:
                return NewFunInfoBean(index,R.string.shot_wx_main, R.mipmap.shoye);
            case FunctionCons.SHOT_WX_VOICECALL:  //微信单人语音聊天模拟
                return NewFunInfoBean(index,R.string.shot_wx_voicecall,R.mipmap.yuyin);
            case FunctionCons.SHOT_WX_GROUPCALL: //微信群语音聊天模拟
                return NewFunInfoBean(index,R.string.shot_wx_groupcall,R.mipmap.qunyuy);
            case FunctionCons.SHOT_WX_VEDIO: //微信单人视频聊天
                return NewFunInfoBean(index,R.string.shot_wx_vedio,R.mipmap.ship);
            case FunctionCons.SHOT_WX_NEWFRIEND: //微信新的朋友
                return NewFunInfoBean(index,R.string.shot_wx_newfriend,R.mipmap.xinpy);
            case FunctionCons.SHOT_WX_REDBAG: //微信红包
                return NewFunInfoBean(index,R.string.shot_wx_redbag,R.mipmap.hbao);
             case FunctionCons.SHOT_WX_TRANSFER:  //微信转账收钱
                 return NewFunInfoBean(index,R.string.shot_wx_transfer,R.mipmap.zhaunz);
            case FunctionCons.SHOT_WX_CHANGE:  //微信零钱
                return NewFunInfoBean(index,R.string.shot_wx_change,R.mipmap.lingqian);
            case FunctionCons.SHOT_WX_CHANGELIST: //微信零钱明细
                return NewFunInfoBean(index,R.string.shot_wx_changelist,R.mipmap.lqmxi);
            case FunctionCons.SHOT_WX_MAKECASH:
                return NewFunInfoBean(index,R.string.shot_wx_makecash,R.mipmap.tixian);  //微信提现申请
            case FunctionCons.SHOT_WX_PAY:
                return NewFunInfoBean(index,R.string.shot_wx_pay,R.mipmap.weixzf);//微信支付
            case FunctionCons.SHOT_WX_PAYOK: //微信支付成功
                return NewFunInfoBean(index,R.string.shot_wx_payok,R.mipmap.zifucg);
            case FunctionCons.SHOT_WX_PAYLSIT:
                return NewFunInfoBean(index,R.string.shot_wx_paylsit,R.mipmap.jiaoyijilu); //微信支付账单
             case FunctionCons.SHOT_ZFB_REDBAG:
                 return NewFunInfoBean(index,R.string.shot_zfb_redbag,R.mipmap.zfbhb); //支付宝红包
             case FunctionCons.SHOT_ZFB_CHANGE:
                 return  NewFunInfoBean(index,R.string.shot_zfb_change, R.mipmap.zfbye);//支付宝余额
            case FunctionCons.SHOT_ZFB_YUEBAO:
                return NewFunInfoBean(index,R.string.shot_zfb_yuebao,R.mipmap.yueb);//支付宝余额宝
            case FunctionCons.SHOT_ZFB_ZHANGDAN:
                return  NewFunInfoBean(index,R.string.shot_zfb_zhangdan,R.mipmap.zfbzd);
            case FunctionCons.SHOT_ZFB_GETCHANGE: //支付宝收款
                return NewFunInfoBean(index,R.string.shot_zfb_getchange,R.mipmap.zfbsk);
            case FunctionCons.SHOT_ZFB_MAKECASH: //支付宝提现
                return NewFunInfoBean(index,R.string.shot_zfb_makecash,R.mipmap.zfbtx);
             case FunctionCons.SHOT_ZFB_TRANSACTION:
                 return NewFunInfoBean(index,R.string.shot_zfb_transaction,R.mipmap.zfbzz);
            case  FunctionCons.SHOT_QQ_REDBAG: //qq红包
                return NewFunInfoBean(index,R.string.shot_qq_redbag,R.mipmap.qqhb);
            case FunctionCons.SHOT_QQ_COUNT: //qq账号
                return NewFunInfoBean(index,R.string.shot_qq_count,R.mipmap.qqzhu);
            case FunctionCons.SHOT_QQ_MAKECASH: //qq提现
                return NewFunInfoBean(index,R.string.shot_qq_makecash,R.mipmap.qqtx);
            case FunctionCons.SHOT_QQ_TRANSFER: //qq转账，收钱
                return NewFunInfoBean(index,R.string.shot_qq_transfer,R.mipmap.qqzz);
            case FunctionCons.QRCODE_SCAN: //扫一扫
                return NewFunInfoBean(index,R.string.scan,R.mipmap.erweima);
            case FunctionCons.MAIN_SHUT: //截图
                // MAIN_SHUT and JIETUXIU both use the launcher icon.
                return NewFunInfoBean(index,R.string.jietu,R.mipmap.ic_launcher);
            case  FunctionCons.EASYPHOTO: //图片拼接
                return NewFunInfoBean(index,R.string.easyphoto,R.mipmap.ic_pinjie);
            case FunctionCons.WATERMARKALL: //图片全屏水印
                return NewFunInfoBean(index,R.string.allwatermark,R.mipmap.ic_watermark);
            case FunctionCons.JIETUXIU:
                return NewFunInfoBean(index,R.string.gaoguai,R.mipmap.ic_launcher);
            // Ids without a case give null, which getFunctionList relies on to filter them out;
            // direct callers must check for null.
            default:
                return null;
        }
    }
    /**
     * Resolves a string resource through the Context captured by the singleton.
     */
    private String getString(int id){
        return context.getString(id);
    }
    /**
     * Core builder that the other overloads delegate to; it only copies the given values into a
     * new FunctionBean, with the name already resolved to text.
     */
    private FunctionBean NewFunInfoBean(int index,String funname,int iconResid,boolean isNeedVip) {
        FunctionBean bean = new FunctionBean();
        bean.setF_id(index);
        bean.setF_ne(funname);
        bean.setF_im(iconResid);
        bean.setNeed_vip(isNeedVip);
        return bean;
    }

    /**
     * Derives the VIP flag from viplist, so a bean's flag follows whatever the "fun_vip_name"
     * preference held when the singleton was created.
     */
    private FunctionBean NewFunInfoBean(int index,int funname,int iconResid) {
        return NewFunInfoBean(index, getString(funname), iconResid,isNeedVip(index));
    }
    /**
     * Like the overload above but takes the VIP flag explicitly instead of looking it up.
     */
    private FunctionBean NewFunInfoBean(int index,int funname,int iconResid,boolean isvipNeed) {
        return NewFunInfoBean(index, getString(funname), iconResid,isvipNeed);
    }

    /**
     * Keeps the often-used list in most-recently-used order without changing its length: an id
     * already present moves to the front, and an absent id is inserted at the front while the last
     * entry is dropped.
     */
    private void updataOftenFun(Long functionId){
        // Long is unboxed and compared numerically with the int constant. The "more" entry and
        // JIETUXIU are never recorded as often used.
        if(functionId==FunctionCons.OTHER_FUN_MORE) return;
        if(functionId==FunctionCons.JIETUXIU) return;
        String oftenFunString=getOftenFunString();
        List<String> ids=new ArrayList<>();
        // Copied into an ArrayList because the list returned by Arrays.asList is fixed-size and
        // would reject the remove/add calls below.
        ids.addAll(Arrays.asList(oftenFunString.split("&")));
        // Presence is a textual match against the stored pieces, which works because the string
        // only ever holds plain decimal ids.
        if(ids.contains(String.valueOf(functionId))){ //包含的情况：移到最前面
            for (int i = 0; i <ids.size() ; i++) {
              try{
                  int id= Integer.parseInt(ids.get(i));
                  // Trace with the default string and id 13: [91,90,9,13,11,18,20,12] becomes
                  // [13,91,90,9,11,18,20,12]. Removing and re-inserting at index 0 shifts the
                  // earlier entries right, so the loop carries on past the moved id without
                  // visiting it again. Pieces that fail to parse are left in place.
                  if(id==functionId){
                      ids.remove(i);
                      ids.add(0,String.valueOf(functionId));
                  }
              }catch (Exception e){

              }
            }
        }else{ //不包含的情况：去掉最后一个，插入到最前面
            // Trace with the default string and an absent id 5: 12 is dropped and 5 leads, giving
            // 5&91&90&9&13&11&18&20&. If the stored string is empty, split yields one empty piece,
            // which this removes, leaving just the new id.
            ids.remove(ids.size()-1);
            ids.add(0,String.valueOf(functionId));
        }
        // Rebuilt with a trailing "&" after every id, the same format savaOftenFun2SPdata writes.
        StringBuilder stringBuilder=new StringBuilder();
        for (String id:ids
             ) {
            stringBuilder.append(id);
            stringBuilder.append("&");
        }
        SPUtil.put(context,"main_fun_lis",stringBuilder.toString());
    }

    /**
     * 获取功能id对应的Activity
     * @param functionId
     * @return
     */
    public Class getIntent(Long functionId) {
        // MAIN_SHUT, EASYPHOTO and WATERMARKALL are left out of the often-used list here, and
        // updataOftenFun itself skips OTHER_FUN_MORE and JIETUXIU.
        if(functionId!=FunctionCons.MAIN_SHUT&&functionId!=FunctionCons.EASYPHOTO&&functionId!=FunctionCons.WATERMARKALL){
            updataOftenFun(functionId);
        }
        // Narrowed to int because a switch on Long is not allowed; an id outside the int range
        // would wrap and fall through to default.
        int id=functionId.intValue();
            switch (id){
                // The "more" entry has no Activity; callers get null and must handle it
                // themselves.
                case FunctionCons.OTHER_FUN_MORE:
                    return null;
                case FunctionCons.JIETUXIU:
                   return Jietu2Activity.class;
                case FunctionCons.MAIN_SHUT:
                    return JieTuActivity.class;
                // SHOT_QQ, SHOT_ZFB and SHOT_OTHER all open OtherShotListActivity, so the class
                // alone does not tell which of them was chosen.
                case FunctionCons.SHOT_QQ:
                    return OtherShotListActivity.class;
                case FunctionCons.OTHER_FUN_ASCII: //Ascii字符画
                    return Ascc2PicActivity.class;
                case FunctionCons.QRCODE_SCAN: //扫一扫
                    return CaptureActivity.class;
                case FunctionCons.SHOT_ZFB:
                    return OtherShotListActivity.class;
                case FunctionCons.ZXING_CODE:
                    return QCodeActivity.class;
                case FunctionCons.USER_STORE:
                    return PersonListActivity.class;
                case FunctionCons.CARD_STORE:
                    return BankCardListActivity.class;
                case FunctionCons.EXCHANGE_NUM:
                    return UpperCaseTransfromActivity.class;
                case FunctionCons.CACULATER:
                    return CaculaterActivity.class;
                case FunctionCons.SHOT_OTHER: //其他截图
                    return OtherShotListActivity.class;
                case FunctionCons.SHOT_WX: //微信截图列表
                    return WxShotListActivity.class;
                case FunctionCons.WATERMARKALL: //图片全屏水印
                    return  WatermarkEditorActivity.class;
                    //以下是微信模拟的页面
                case FunctionCons.SHOT_WX_ALONE: //单人会话
                    return WxAloneSetActivity.class;
                case FunctionCons.SHOT_WX_GROUP:
                    return  WxGroupSetActivity.class;
                case FunctionCons.SHOT_WX_TRANSFER: //微信转账界面
                    return WxQQTransferSetActivity.class;
                case FunctionCons.SHOT_WX_REDBAG: //微信红包界面
                // Fall-through: the WeChat, Alipay and QQ red-packet ids all open the same setup
                // Activity.
                case FunctionCons.SHOT_ZFB_REDBAG: //支付宝红包界面
                case FunctionCons.SHOT_QQ_REDBAG://QQ红包
                    return FunRedBagSetActivity.class;
                // Fall-through: WeChat and QQ cash-out share one Activity.
                case FunctionCons.SHOT_WX_MAKECASH: //微信零钱提现
                case FunctionCons.SHOT_QQ_MAKECASH: //QQ提现到银行卡
                    return WxQQMakeCashActivity.class;
                case FunctionCons.SHOT_WX_PAY: //微信支付
                    return WxPaySetActivity.class;
                case FunctionCons.SHOT_WX_PAYLSIT: //微信交易记录
                    return WxTransactionRecordSetActivity.class;
                case FunctionCons.SHOT_WX_PAYOK: //微信支付成功
                    return WxPaySuccessSetActivity.class;
                case FunctionCons.SHOT_WX_CHANGE: //微信零钱
                    return WxFunChargeSetActivity.class;
                case FunctionCons.SHOT_WX_CHANGELIST: //微信零钱明细
                    return WxChangeListSetActivity.class;
                case FunctionCons.SHOT_WX_MAIN: //微信主界面生成
                    return WxFunMainSetActivity.class;
                case FunctionCons.SHOT_WX_MOMENT://微信朋友圈模拟
                    return WxMomentSetActivity.class;
                case FunctionCons.SHOT_WX_VOICECALL: //模拟微信通话情况生成
                    return WxFunVoiceChatSetActivity.class;
                case FunctionCons.SHOT_WX_GROUPCALL: //群语音聊天模拟与设置
                    return WxGroupVoiceChatSetActivity.class;
                case FunctionCons.SHOT_WX_VEDIO:  //单人视频聊天模拟
                    return WxVedioCallSetActivity.class;
                case FunctionCons.SHOT_WX_NEWFRIEND:  //微信新的朋友
                    return WxNewFriendPreviewActivity.class;





                //以下是QQ模拟的页面
                case  FunctionCons.SHOT_QQ_COUNT: //QQ查看资料界面
                    return QQCountSetActivity.class;
                // QQ transfer reuses the Activity that SHOT_WX_TRANSFER also opens.
                case FunctionCons.SHOT_QQ_TRANSFER: //模拟收款和QQ转账
                    return WxQQTransferSetActivity.class;



    //以下为支付宝的主要功能类
                case FunctionCons.SHOT_ZFB_CHANGE: //支付宝余额
                    return ZfbChargeSetActivity.class;
                case FunctionCons.SHOT_ZFB_YUEBAO: //支付宝余额宝
                    return ZfbYuebaoSetActivity.class;
                case FunctionCons.SHOT_ZFB_ZHANGDAN: //支付宝账单
                    return ZfbBillSetActivity.class;
                // Fall-through: Alipay receive and transfer share one Activity.
                case FunctionCons.SHOT_ZFB_GETCHANGE: //支付宝收款
                case FunctionCons.SHOT_ZFB_TRANSACTION: //支付宝转账
                    return ZfbTransactionBillSetActivity.class;
                case FunctionCons.SHOT_ZFB_MAKECASH: //提现申请成功
                    return ZfbMakeCashBillSetActivity.class;
                case FunctionCons.VIP_USE: //vip使用说明及购买信息
                    return VipActivity.class;
                // Any id without a case above, EASYPHOTO included, returns null, just like
                // OTHER_FUN_MORE.
                default:
                    return null;


            }
    }
    /**
     * Gives a fixed one-line description for a function id; these are string literals rather than
     * resources, so they do not follow the app's localization.
     */
    public String  getFunInfo(int funId){
        String info=null;
        switch (funId){
            case FunctionCons.EASYPHOTO:
                info="图片拼接功能";
                break;
            case FunctionCons.WATERMARKALL:
                info="图片全屏水印";
                break;
            case FunctionCons.SHOT_WX_MOMENT:
                info="微信朋友圈模拟";
                break;
            case FunctionCons.OTHER_FUN_ASCII:
                info="精美时尚的Ascii字符画制作";
                break;
            case FunctionCons.SHOT_OTHER:
                info="包含QQ截图、支付宝截图等其他截图功能";
                break;
            case FunctionCons.USER_STORE:
                info="用以管理截图角色库";
                break;
            case FunctionCons.CARD_STORE:
                info="截图信息中银行卡信息管理";
                break;
            case FunctionCons.ZXING_CODE:
                info="二维码生成";
                break;
            case FunctionCons.CACULATER:
                info="适合微商的一款语音计算器";
                break;
            case FunctionCons.EXCHANGE_NUM:
                info="日常必备之大小写转换功能";
                break;
            case FunctionCons.VIP_USE:
                info="查看会员信息以及会员充值管理";
                break;
            case FunctionCons.SHOT_WX_ALONE:
                info="微信单人聊天对话截图生成";
                break;
            case FunctionCons.SHOT_WX_GROUP:
                info="微信群聊对话生成";
                break;
            case FunctionCons.SHOT_WX: //微信截图
                info="包含所有微信截图的功能";
                break;
            case FunctionCons.SHOT_WX_MAIN:
                info="微信主页生成，可自定心消息条数，发件人等";
                break;
            case FunctionCons.SHOT_WX_VOICECALL: //模拟微信单聊通话
                info="可自定义通话状态的微信语音聊天";
                break;
            case FunctionCons.SHOT_WX_GROUPCALL:
                info="可自定义群成员的群语音聊天模拟";
                break;
            case FunctionCons.SHOT_WX_VEDIO:
                info="可定义通话状态的单人微信视频聊天模拟";
                break;
            case FunctionCons.SHOT_WX_NEWFRIEND: //微信新朋友消息模仿
                info="海量招呼消息轻松制作";
                break;
            case FunctionCons.SHOT_WX_REDBAG:
                info="包含发红包、收红包模拟";
                break;
            case FunctionCons.SHOT_WX_TRANSFER: //微信收钱转账截图
                info="轻松制作微信收钱、转账界面（仅供娱乐哦）";
                break;
            case FunctionCons.SHOT_WX_CHANGE: //微信零钱模拟
                info="自定义零钱数目，人人都是土豪";
                break;
            case FunctionCons.SHOT_WX_CHANGELIST:
                info="微信零钱交易明细，好业绩做出来";
                break;
            case FunctionCons.SHOT_WX_MAKECASH: //提现
                info="微信提现申请轻松制作";
                break;
            case FunctionCons.SHOT_WX_PAY: //微信支付模拟
                info="可自定义背景的微信支付聊天详情";
                break;
            case FunctionCons.SHOT_WX_PAYOK:
                info="支持模拟个人、商户类型的支付成功界面";
                break;
            case FunctionCons.SHOT_WX_PAYLSIT:
                info="微信详细交易记录，简直和真的一样";
                break;
            case FunctionCons.SHOT_ZFB_REDBAG:
                info="支付宝红包，轻松制作";
                break;
            case FunctionCons.SHOT_ZFB_CHANGE: //支付宝余额
                info="支付宝余额模拟，轻松当大佬";
                break;
            case FunctionCons.SHOT_ZFB_YUEBAO: //余额宝
                info="有了余额,岂能少了余额宝";
                break;
            case FunctionCons.SHOT_ZFB_ZHANGDAN: //账单列表
                info="支付宝账单列表，按月份智能分类";
                break;
            case FunctionCons.SHOT_ZFB_GETCHANGE:
                info="可自定义收款状态的支付宝收款界面";
                break;
            case  FunctionCons.SHOT_QQ_REDBAG:
                info="QQ红包界面制作，包含收红包和发红包";
                break;
            case FunctionCons.SHOT_QQ_COUNT:  //查看资料
                info="QQ账号详情页制作";
                break;
            case FunctionCons.SHOT_QQ_MAKECASH: //提现
                info="QQ提现到银行卡界面制作";
                break;
            case FunctionCons.SHOT_QQ_TRANSFER:  //收钱
                info="QQ收钱和转账页面模拟";
                break;
            case FunctionCons.SHOT_ZFB_MAKECASH:
                info="支付宝提现成功界面制作";
                break;
            case FunctionCons.SHOT_ZFB_TRANSACTION:  //转账
                info="支付宝收钱转账功能";
                break;
            case FunctionCons.OTHER_FUN_MORE:
                info="抓紧开发中，敬请期待";
                break;
            default:
                // Every branch assigns info, so this method never returns null; unknown ids get
                // this generic text.
                info="该功能暂无相关简介";
        }
        return  info;
    }

}
