package com.example.cchuangjiang.a3thParty.security;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import java.util.regex.Pattern;

public class CommonUtils {

    // 手机号：1 开头 11 位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 固定电话：区号可选
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    /**
     * 用户输入的手机号是否正确
     */
    public static boolean isMobileNum(String mobile) {
        if (mobile == null) {
            return false;
        }
        return MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 联系电话是否可拨打（打码或空号返回 false）
     */
    public static boolean isValidPhoneNum(String phone) {
        if (phone == null) {
            return false;
        }
        phone = phone.trim();
        return MOBILE.matcher(phone).matches() || TELEPHONE.matcher(phone).matches();
    }

    /**
     * 是否为数字（可带小数）
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return NUMERIC.matcher(str.trim()).matches();
    }

    /**
     * 给文字中的 part 加下划线和颜色
     */
    public static SpannableString getUnderLineSpannableString(String text, String part, int color) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0 && part.length() > 0) {
            int end = start + part.length();
            spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
