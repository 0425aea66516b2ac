/*
 * Routes a numeric module code, sub-module code and role id to exactly one callback on a
 * caller-supplied listener, or to none. The caller implements every listener method and gets at
 * most one of them invoked per call. Nothing is stored between calls.
 */
package com.common.res.utils

object MessageUtil {

    interface OnDistinguishTypeListener{
        //主题
        fun onTaolunTheme()
        //征稿
        fun onTaolunWriting()
        //投票
        fun onTaolunVote()
        //社团
        fun onTaolunGroup()
        //作业
        fun onTaolunWork()
        //家长的测试
        fun onParentFastTest()
        //老师的测试
        fun onTeacherFastTest()
        //学生的测试
        fun onStudentFastTest()
        //联系人
        fun onContaction()
        //作业单
        fun onTeacherWorkSheet()
        fun onParentWorkSheet()
        fun onStudentWorkSheet()
        //教师考试
        fun onTeacherOnLineExam()
        //学生考试
        fun onStudentOnLineExam()
        //班级管理
        fun onClassManage()
        //云教室
        fun cloudClassroom()
    }

    /**
     * Dispatches on moduleType first. Module 3 then branches on subModuleType; modules 7, 10 and
     * 34 branch on roleId. Unmatched codes fall through silently. Example: moduleType 7 with
     * roleId 3 calls only onParentFastTest.
     */
    fun onSortType(roleId:Int?,moduleType:Int,subModuleType: Int,typeListener:OnDistinguishTypeListener){
        when(moduleType){
            3->{
                when(subModuleType){
                    1->{
                        //我的主题
                        typeListener.onTaolunTheme()
                    }
                    2->{
                        //我的征稿
                        typeListener.onTaolunWriting()
                    }
                    3->{
                        //我的社团
                        typeListener.onTaolunGroup()
                    }
                    // Sub-modules 4 and 5 both lead to the vote callback.
                    4,5->{
                        //我的投票
                        typeListener.onTaolunVote()
                    }
                }
            }
            12->{
                typeListener.cloudClassroom()
            }
            34->{
                // In module 34 only roleId 2 (teacher) and roleId 1 (student) trigger a callback;
                // 3, null or any other value triggers none.
                if(roleId==2){
                    //教师考试
                    typeListener.onTeacherOnLineExam()
                }
                if(roleId==1){
                    //学生考试
                    typeListener.onStudentOnLineExam()
                }
            }
            7->{
                //测试
                if(roleId==3){
                    //家长
                    typeListener.onParentFastTest()
                }
                if(roleId==2){
                    //教师
                    typeListener.onTeacherFastTest()
                }
                if(roleId==1){
                    //学生
                    typeListener.onStudentFastTest()
                }
            }
            //联系人
            8->{ typeListener.onContaction() }
            //班级管理
            9->{ typeListener.onClassManage() }
            //作业单
            10->{

                // These are separate ifs, but roleId can equal only one value, so at most one
                // work-sheet callback fires. A null roleId fires none.
                if(roleId==3){
                    //家长
                    typeListener.onParentWorkSheet()
                }
                if(roleId==1){
                    //学生
                    typeListener.onStudentWorkSheet()
                }
                if(roleId==2){
                    //老师
                    typeListener.onTeacherWorkSheet()
                }

            }
        }
    }
}
