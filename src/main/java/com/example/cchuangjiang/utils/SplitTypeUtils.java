package com.example.cchuangjiang.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 把城市选择的结果分为省市（按省份筛选）和港口（按港口筛选）
 */
public class SplitTypeUtils {

    public static class SplitResult {
        public String supported;   // 省、市
        public String unsupported; // 港口等其他地名
    }

    public static SplitResult split(Context context, String places) {
        // 省市列表：服务器下发的优先，否则用本地资源，格式 "省:市1,市2"
        List<String> proCities = AdvertManager.getInstance().proCities;
        if (StringUtils.isEmpty(proCities)) {
            proCities = Arrays.asList(context.getResources().getStringArray(R.array.country_subdivision_name));
        }
        Set<String> areaNames = new HashSet<>();
        for (String proCity : proCities) {
            String[] areaNodes = proCity.split(":");
            areaNames.add(areaNodes[0].trim());
            if (areaNodes.length > 1) {
                for (String city : areaNodes[1].split(",")) {
                    areaNames.add(city.trim());
                }
            }
        }

        List<String> supported = new ArrayList<>();
        List<String> unsupported = new ArrayList<>();
        for (String place : places.replaceAll("，", ",").split(",")) {
            place = place.trim();
            if (place.length() == 0) {
                continue;
            }
            if (areaNames.contains(place)) {
                supported.add(place);
            } else {
                unsupported.add(place);
            }
        }
        SplitResult result = new SplitResult();
        result.supported = TextUtils.join(",", supported);
        result.unsupported = TextUtils.join(",", unsupported);
        return result;
    }
}
