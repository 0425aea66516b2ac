/*
 * Holds the ARouter path strings that the routerNavigation and routerProvide helpers use to find
 * pages and services across modules. Most sections pair a one-segment constant, such as WORK, with
 * full paths that start with it, since ARouter reads the first segment of a path as its group.
 * TAOLUN_MAIN_PAGE sits in the exam section, but its group is taolun. Paths with a service segment
 * have the shape that routerProvide(path) expects, because it casts the result to IProvider. Every
 * value is a const val, so it can be an annotation argument and is inlined into callers, which
 * must be recompiled after a value changes.
 */
package com.common.res.router

/**
 * Has only compile-time constants, so reading a member does not initialise the object.
 */
object RouterHub {

    /**-------------------------------用户模块--------------------------------------*/
    //登录页面
    const val LOGIN: String = "/login"
    /**
     * Two-segment path whose group is login, which is LOGIN without its slash.
     */
    const val PUBLIC_LOGIN: String = "/login/LoginPage"

    /**-------------------------------首页模块--------------------------------------*/
    //主页
    const val MAIN: String = "/main"
    /**
     * Two-segment path whose group is main, which is MAIN without its slash.
     */
    const val PUBLIC_MAIN: String = "/main/MainPage"

    /**-------------------------------练习模块--------------------------------------*/
    //顶级路由
    const val PRACTICE: String = "/practice"

    //练习主页
    const val PRACTICE_MAIN_PAGE: String = "/practice/PracticeMainPage"

    /**-------------------------------作业模块--------------------------------------*/
    //顶级路由
    const val WORK: String = "/work"

    //作业
    const val WORK_SERVICE: String = "/work/service/WorkService"

    /**-------------------------------考试模块--------------------------------------*/
    //顶级路由
    const val EXAM: String = "/exam"

    //考试主页
    const val EXAM_MAIN_PAGE = "/exam/ExamMainPage"

    //考试分析主页
    const val EXAM_ANALYSE_MAIN_PAGE = "/exam/ExamAnalyseMainPage"

    //讨论主页
    const val TAOLUN_MAIN_PAGE = "/taolun/TaolunMainPage"

    //联考主页面
    const val EXAM_SCHOOL_MAIN_PAGE = "/exam/ExamSchoolMainPage"

    /**-------------------------------讨论模块--------------------------------------*/
    //顶级路由
    const val TAOLUN: String = "/taolun"

    //service
    const val TAOLUN_SERVICE: String = "/taolun/service/TaolunService"

    /**-------------------------------批注模块--------------------------------------*/
    //顶级路由
    const val ENDORSE: String = "/endorse"

    //service
    const val ENDORSE_SERVICE: String = "/endorse/service/EndorseService"

    /**-------------------------------语音模块--------------------------------------*/
    //顶级路由
    const val SERVICE: String = "/service"

    /**-------------------------------微课模块--------------------------------------*/
    //顶级路由
    const val WEIKE: String = "/weike"

    //微课主页
    const val WEIKE_MAIN_PAGE = "/weike/WeikeMainPage"

    /**-------------------------------录音模块--------------------------------------*/
    //顶级路由
    const val RECORD: String = "/record"

    //service
    const val RECORD_SERVICE: String = "/record/service/RecordService"

    /**-------------------------------web页面--------------------------------------*/
    //顶级路由
    const val WEBFRAME: String = "/webframe"

    //service
    const val WEBFRAME_ERVICE: String = "/webframe/service/WebframeService"

    /**-------------------------------换卡答题--------------------------------------*/
    //顶级路由
    const val SHEETSTU: String = "/sheetstu"

    //service
    const val SHEETSTU_SERVICE: String = "/sheetstu/service/SheetStuService"

    /**-------------------------------换卡布置--------------------------------------*/
    //顶级路由
    const val SHEETTEA: String = "/sheettea"

    //service
    const val SHEETTEA_SERVICE: String = "/sheettea/service/SheetTeaService"
}
