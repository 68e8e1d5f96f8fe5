/*
 * Turns the first run of digits in a text into a range label: below 600 gives "600以下", above 1500
 * gives "1500以上", and any other value v gives v-200 to v+1000.
 */
package com.example.cchuangjiang.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TurnRangeUtils {

    public static String getTurnRange(Context context, String turn){

        if (turn == null || turn.length() == 0){
            return "";
        }

        Matcher matcher = Pattern.compile("\\d+").matcher(turn);
        if(matcher.find()){
            Integer cur = Integer.parseInt(matcher.group());
            if (cur < 600){
                return "600以下";
            }

            if (cur > 1500){
                return "1500以上";
            }

            // "800" gives "600-1800"; text with no digits returns "".
            Integer left = cur - 200;
            Integer right = cur + 1000;

            return left+"-"+right;

        }


        return "";
    }
}
