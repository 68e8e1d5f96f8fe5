package com.example.cchuangjiang.home.boat.entity;

import java.util.List;

/**
 * AMAdvert_select 返回的广告列表
 */
public class AMAdvertSelectResp {

    public List<DataDTO> data;

    public static class DataDTO {
        //广告名称
        public String name;
        //图片地址
        public String src;
        //链接
        public String url;

        @Override
        public String toString() {
            return "DataDTO{" +
                    "name='" + name + '\'' +
                    ", src='" + src + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AMAdvertSelectResp{" +
                "data=" + data +
                '}';
    }
}
