/*
 * Holds integer codes for answer media types and work status, and the string keys that name
 * question base types.
 */
package org.nornevan.sheetstu.constant

object SheetStuConstant {
    const val ANSWER_TYPE_IMAGE = 1
    const val ANSWER_TYPE_VIDEO = 2
    const val ANSWER_TYPE_AUDIO = 3
    const val ANSWER_TYPE_TEXT = 4

    /**
     * Only the save and finish status codes are defined here.
     */
    const val STATUS_SAVE = 2
    const val STATUS_FINISH = 3
    //选择-radio	多选-multiple	判断-determine	填空-fillblank
    //连线-linkline	解答-subjective	复合-compound
    const val BASETYPE_RADIO = "radio"
    const val BASETYPE_MULTIPLE = "multiple"
    const val BASETYPE_DETERMINE = "determine"
    const val BASETYPE_FILLBLANK = "fillblank"
    /**
     * Fill-blank and link-line questions each also have a separate objective variant key.
     */
    const val BASETYPE_FILLBLANK_OBJECTIVE = "fillblank-objective"
    const val BASETYPE_LINKLINE = "linkline"
    const val BASETYPE_LINKLINE_OBJECTIVE = "linkline-objective"
    const val BASETYPE_SUBJECTIVE = "subjective"
    const val BASETYPE_COMPOUND = "compound"

}
