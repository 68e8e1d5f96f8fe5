package com.example.cchuangjiang.bean;

/**
 * 评价数量
 */
public class EvaluationInfo {

    //好评数
    private String lhsl = "";
    //差评数
    private String jcsl = "";

    public EvaluationInfo() {
    }

    public String getJcsl() {
        return jcsl;
    }

    public String getLhsl() {
        return lhsl;
    }

    public void setJcsl(String jcsl) {
        this.jcsl = jcsl;
    }

    public void setLhsl(String lhsl) {
        this.lhsl = lhsl;
    }
}
