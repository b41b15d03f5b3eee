/*
 * Converts each CJK character of a string to pinyin with pinyin4j, copying every other character
 * through.
 */
package com.lanvalio.wszjt.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinyinUtils {

    /**
     * 汉字转为小写无声调拼音（多音字取第一个读音），其他字符原样保留；null 得 ""。
     * 如 "张三abc" 得 "zhangsanabc"
     */
    public static String getPingYin(String input) {
        if (input == null) {
            return "";
        }
        // Lowercase, no tone marks, and ü written as v, so 绿 gives "lv".
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : input.toCharArray()) {
            String[] pinyins = null;
            // Only the basic range U+4E00..U+9FA5 is converted; extension characters, punctuation
            // and Latin letters are copied unchanged.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    // May return null for a character it has no reading for; that case falls
                    // through to copying the character.
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyins = null;
                }
            }
            if (pinyins != null && pinyins.length > 0) {
                // Polyphonic characters always take the first reading the library lists.
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
