package com.example.cchuangjiang.a3thParty.pinyin;

import com.example.cchuangjiang.bean.FriendCircleBean;

import java.util.Comparator;

/**
 * 好友按拼音首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<FriendCircleBean> {

    @Override
    public int compare(FriendCircleBean o1, FriendCircleBean o2) {
        String letter1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String letter2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (!letter1.equals(letter2)) {
            if (letter1.equals("#")) {
                return 1;
            } else if (letter2.equals("#")) {
                return -1;
            }
            return letter1.compareTo(letter2);
        }
        // 首字母相同按全拼排序
        PinyinHelper helper = PinyinHelper.getInstance();
        return helper.getSelling(o1.getXm()).compareToIgnoreCase(helper.getSelling(o2.getXm()));
    }
}
