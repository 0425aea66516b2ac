/*
 * Describes one question in a work result: its id, order number, correctness as an Int, and type
 * code and name.
 */
package org.nornevan.work.entity

class WorkResultQuestionEntity (
    /**
     * 问题id
     */
    var questionId: String? = null,
    /**
     * 题序号
     */
    var orderNumber : Long = 0,
    /**
     * 是否正确
     */
    var isCorrect :Int = 0,
    /**
     * 类型码
     */
    var baseType :String?= null,
    /**
     *  类型
     */
    var typeName : String? = null,
)
