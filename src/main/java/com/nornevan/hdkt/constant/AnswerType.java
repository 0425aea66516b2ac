/*
 * Integer codes 1 to 3 naming how an answer was given.
 */
package com.nornevan.hdkt.constant;

/**
 * 答案类型
 */
public class AnswerType {
    public static final int ANSWER_PEN = 1;//笔
    public static final int ANSWER_TEXT = 2;//文字
    public static final int ANSWER_PHOTO = 3;//照片
}
