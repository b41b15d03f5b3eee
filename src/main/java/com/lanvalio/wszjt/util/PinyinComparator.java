/*
 * Orders PersonBean entries so that the "#" group sinks to the end and the rest follow their full
 * pinyin.
 */
package com.lanvalio.wszjt.util;

import com.lanvalio.wszjt.bean.PersonBean;

import java.util.Comparator;

/**
 * 角色列表排序："#" 组排在最后，其余按拼音（不分大小写）排序
 */
public class PinyinComparator implements Comparator<PersonBean> {

    @Override
    public int compare(PersonBean o1, PersonBean o2) {
        boolean other1 = "#".equals(o1.getFirstPinYin());
        boolean other2 = "#".equals(o2.getFirstPinYin());
        if (other1 != other2) {
            // Only one side is "#", and that side sorts after; when both or neither are "#",
            // pinyin order decides.
            return other1 ? 1 : -1;
        }
        return o1.getPinYin().compareToIgnoreCase(o2.getPinYin());
    }
}
