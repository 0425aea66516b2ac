/*
 * Integer module-kind codes; codes 7 and 34 are both exams.
 */
package org.nornevan.work.constant

object ModuleType {
    const val EXAM = 7 //考试
    const val EXERCISES = 10
    const val ONLINEEXAM = 34 //考试
    const val AIWORK = 25 //智能作业
}
