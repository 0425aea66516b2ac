/*
 * Holds an answer state defaulting to 0, plus a nullable answer array and user answer string.
 */
package org.nornevan.work.entity

class WorkVideoSubmitAnswerEntity(var answerState:Int?=0,
                                  var answer:Array<String>?=null,
                                  var userAnswer:String?=null)
