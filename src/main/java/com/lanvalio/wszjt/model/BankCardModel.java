/*
 * Keeps a lazily created single instance holding an in-memory list of bank cards loaded once from
 * SQLdaoManager, and applies deletes and updates to both that list and the database. Lookups
 * return a card by id or at random, and the info methods format a card as name(last4). They fall
 * back to a random label from a fixed table when no card is found.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class BankCardModel {
    private static BankCardModel instance = null;
    private List<BankCardBean> datas;
    /**
     * Fallback labels returned by both info methods when no stored card matches.
     */
    private String[] cards = {"建设银行(5548)", "农业银行(9948)",
            "工商银行(6594)", "中国银行(6693)",
            "农商银行(5543)", "长沙银行(7759)"};


    private Context context;

    private BankCardModel(Context context) {
        this.context = context;
        initdata();
    }

    private void initdata() {
        datas = SQLdaoManager.queryAllBankCardBean();

        // A null query result becomes an empty list, so later loops and size checks need no null
        // test.
        if (datas == null) {
            datas = new ArrayList<>();
        }
    }


    public List<BankCardBean>  getDatas() {

        return datas;
    }
    /**
     * Only the context from the first call is kept; later arguments are ignored.
     */
    public static BankCardModel getInstance(Context context) {
        if (instance == null) {
            synchronized (BankCardModel.class) {
                if (instance == null) {
                    instance = new BankCardModel(context);
                }
            }
        }
        return instance;
    }

    public BankCardBean getCardById(Long id) {
        for (BankCardBean b : datas) {
            if (Objects.equals(b.get_id(), id)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Only the first match is removed, and the database delete runs only when the id is in the
     * list, so an unknown id changes nothing.
     */
    public void deleteMsgById(Long id) {
        for (int i = 0; i < datas.size(); i++) {
            if (Objects.equals(datas.get(i).get_id(), id)) {
                datas.remove(i);
                SQLdaoManager.deleteBankCard(id);
                return;
            }
        }
    }

    public void addNewMsg(BankCardBean bean) {
        SQLdaoManager.insert(bean);
        // The list is reloaded rather than appended to, so it shows whatever the database holds
        // after the insert.
        datas = SQLdaoManager.queryAllBankCardBean();
    }


    public void updata(BankCardBean bean) {
        // A bean without an id is ignored: nothing is written and the list is unchanged.
        if (bean.get_id() != null) {
            SQLdaoManager.update(bean);
            for (int i = 0; i < datas.size(); i++) {
                if (Objects.equals(datas.get(i).get_id(), bean.get_id())) {
                    datas.set(i, bean);
                }
            }
        }
    }

    public BankCardBean getRandomCard() {
        // Needed because Random.nextInt(0) throws IllegalArgumentException.
        if (datas.size() == 0) {
            return null;
        }
        Random rand = new Random();
        return datas.get(rand.nextInt(datas.size()));
    }

    public String getRandomCardInfo() {
        BankCardBean bankCardBean = getRandomCard();
        if (bankCardBean == null) {
            Random rand=new Random();
            return cards[rand.nextInt(cards.length)];
        } else {
            return bankCardBean.getName() + "(" + bankCardBean.getLast4() + ")";
        }

    }

    /**
     * A null or unknown id gives a random fallback label rather than null.
     */
    public String getBankCardInfo(Long bankCardId) {
        BankCardBean bankCardBean = getCardById(bankCardId);
        if (bankCardBean == null) {
            Random rand=new Random();
            return cards[rand.nextInt(cards.length)];
        } else {
            return bankCardBean.getName() + "(" + bankCardBean.getLast4() + ")";
        }
    }

}
