/*
 * Checks PinyinUtils.getPingYin's conversion of hanzi to pinyin and the order PinyinComparator
 * gives PersonBeans. Beans are built the way the role list builds them: the name, its full pinyin,
 * and an upper-case first letter, or # when the pinyin does not start with a letter.
 */
package com.lanvalio.wszjt.util;

import static org.junit.Assert.assertEquals;

import com.lanvalio.wszjt.bean.PersonBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PinyinUtilsTest {

    @Test
    public void turnsHanziIntoPinyinAndKeepsTheRest() {
        assertEquals("zhangsan", PinyinUtils.getPingYin("张三"));
        // The ü sound comes out as v.
        assertEquals("lvse", PinyinUtils.getPingYin("绿色"));
        // Characters that are not hanzi pass through unchanged.
        assertEquals("Miss_xiaobai", PinyinUtils.getPingYin("Miss_小白"));
        assertEquals("123", PinyinUtils.getPingYin("123"));
        assertEquals("", PinyinUtils.getPingYin(null));
    }

    @Test
    public void sortsByPinyinWithTheHashGroupLast() {
        List<PersonBean> persons = new ArrayList<>();
        for (String name : Arrays.asList("执着", "123", "白生", "Happy_Girl", "胖子哥哥", "阿明")) {
            persons.add(person(name));
        }
        Collections.sort(persons, new PinyinComparator());
        List<String> names = new ArrayList<>();
        for (PersonBean p : persons) {
            names.add(p.getName());
        }
        // Latin names sort among the pinyin ones by their letters, so Happy_Girl falls between
        // baisheng and pangzigege; 123 gets # and goes last.
        assertEquals(Arrays.asList("阿明", "白生", "Happy_Girl", "胖子哥哥", "执着", "123"), names);
    }

    /**
     * The role list's own mapping (PersonListActivity.getData).
     */
    private static PersonBean person(String name) {
        PersonBean bean = new PersonBean();
        String pin = PinyinUtils.getPingYin(name);
        // substring(0, 1) needs a non-empty pinyin, so an empty name would throw here.
        String first = pin.substring(0, 1).toUpperCase();
        bean.setName(name);
        bean.setPinYin(pin);
        bean.setFirstPinYin(first.matches("[A-Z]") ? first : "#");
        return bean;
    }
}
