/*
 * Builds web page addresses for the main module, each prefixed by a domain from Api or AppConfig.
 */
package org.nornevan.main.constant

import com.common.res.api.Api
import com.common.res.config.AppConfig

object MainConstant {
    val WRONG_BOOK = "${Api.H5_DOMAIN}wrong-books-mobile/#/index"
    /**
     * Fixed when the object first loads; a null user name becomes the literal text null.
     */
    val CLASS_REVIEW = "${Api.H5_DOMAIN}class-review/index.html#/router?page=thirdLogin&pwd=pwd&username=${AppConfig.user?.name}"
    val FAST_TEST_TEACHER_LIST = "${Api.H5_DOMAIN}homework-mobile/#/matching-exercises/list"    //极速测评教师列表
    val EXAM_MANAGEMENT = "${Api.H5_DOMAIN}exam-management/#/examinationList/liststu"    //考试管理 考试列表

    val STU_ONLINE_EXAM = "${Api.H5_DOMAIN}exam-management/#/analysis-student/examList/list-h5?isAdr=true"    //学生端 在线考试

    val PASSPORT =  "http://${AppConfig.eosSite?.domain}/admin/#/preview-info-single"
}
