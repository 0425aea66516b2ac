package com.nornevan.hdkt.entity;

import java.io.Serializable;

/**
 * 截图题作答结果: kept on its ShotEntity (which is Serializable) so a reopened question shows it.
 * type is the answer kind (0 objective option, else the subjective AnswerType), usetime seconds.
 */
public class ShotResultEntity implements Serializable {
    private long id;
    private String userid;
    private int type;
    private String answer;
    private int usetime;
    private String filePath;
    private String rightAns;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getUsetime() {
        return usetime;
    }

    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRightAns() {
        return rightAns;
    }

    public void setRightAns(String rightAns) {
        this.rightAns = rightAns;
    }
}
