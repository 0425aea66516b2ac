package org.nornevan.practice.constant

/**
 * Subject codes are strings ("1" to "9"), while marking states and node levels are integers, so
 * compare each against a value of the same type; the string "1" never equals the Int 1.
 */
object PracticeConstant {

    /** 基础题类型：单选题 */
    const val BASETYPE_RADIO = "radio"

    /** 基础题类型：多选题 */
    const val BASETYPE_MULTIPLE = "multiple"

    /** 基础题类型：判断题 */
    const val BASETYPE_DETERMINE = "determine"

    /** 基础题类型：组合题 */
    const val BASETYPE_COMPOUND = "compound"

    /** 基础题类型：填空 */
    const val BASETYPE_FILLBLANK = "fillblank"

    /** 基础题类型：填空之客观题 */
    const val BASETYPE_FILLBLANK_OBJECTIVE = "fillblank-objective"

    /** 基础题类型：连线题 */
    const val BASETYPE_LINKLINE = "linkline"

    /** 基础题类型：连线题之客观题 */
    const val BASETYPE_LINKLINE_OBJECTIVE = "linkline-objective"

    /** 基础题类型：主观题 */
    const val BASETYPE_SUBJECTIVE = "subjective"

    /**
     * STATUS_SAVE (2) and STATUS_FINISH (3) reuse the numbers of MARKING_WRONG and
     * MARKING_HALF_RIGHT, so know which field a value belongs to before comparing.
     */
    const val STATUS_SAVE = 2
    const val STATUS_FINISH = 3

    /** 科目 语文 */
    const val SUBJECT_CHINESE = "1";

    /** 科目 数学 */
    const val SUBJECT_MATH = "2";

    /** 科目 英语 */
    const val SUBJECT_ENGLISH = "3";

    /** 科目 物理 */
    const val SUBJECT_PHYSICS = "4";

    /** 科目 化学 */
    const val SUBJECT_CHEMISTRY = "5";

    /** 科目 生物 */
    const val SUBJECT_BIOLOGY = "6";

    /** 科目 政治 */
    const val SUBJECT_POLITICS = "7";

    /** 科目 历史 */
    const val SUBJECT_HISTORY = "8";

    /** 科目 地理 */
    const val SUBJECT_GEOGRAPHY = "9";

    /** 批改状态 未批改 */
    const val MARKING_UNCHECK = 0

    /** 批改状态 完全正确 */
    const val MARKING_RIGHT = 1

    /** 批改状态 完全错误 */
    const val MARKING_WRONG = 2

    /** 批改状态 半对半错 */
    const val MARKING_HALF_RIGHT = 3

    //一级目录
    const val NODE_LEVEL_1 = 1

    //二级目录
    const val NODE_LEVEL_2 = 2

    //三级目录
    const val NODE_LEVEL_3 = 3
};
