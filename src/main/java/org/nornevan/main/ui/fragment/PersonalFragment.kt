package org.nornevan.main.ui.fragment

import android.os.Bundle
import com.common.arms.base.BaseFragment
import com.common.res.config.AppConfig
import com.common.res.ext.load
import kotlinx.android.synthetic.main.fragment_personal.*
import org.nornevan.main.databinding.FragmentPersonalBinding

class PersonalFragment : BaseFragment<FragmentPersonalBinding>() {

    companion object {
        fun newInstance() = PersonalFragment()
    }

    override fun initData(savedInstanceState: Bundle?) {
        showUserInfo()
    }

    private fun showUserInfo() {
        val user = AppConfig.user
        // With no stored user, every field keeps the text from the layout.
        user?.let {
            iv_avatar.load(it.avatar)
            tv_fullname_big.text = it.fullName
            tv_username.text = "    用户名：${AppConfig.userName}"
            tv_fullname_small.text = "真实姓名：${it.fullName}"
            tv_gendername.text = "        性别：${it.gender.getGenderName()}"
            tv_termname.text = "        学段：${it.termId.getTermName()}"
            tv_schoolname.text = "        学校：${it.schoolInfo?.name}"
            val classDtoList = it.classDtoList
            if (!classDtoList.isNullOrEmpty()) {
                // Only the first class is shown. With no classes, the label keeps its layout text.
                tv_classname.text = "        班级：${classDtoList[0].name}"
            }
        }
    }

    /**
     * Term id 1 maps to primary, 2 to junior high and 3 to senior high. Null or any other value
     * gives an empty string.
     */
    private fun Int?.getTermName() = when(this) {
        3 -> "高中"
        2 -> "初中"
        1 -> "小学"
        else -> ""
    }

    /**
     * 1 maps to male, 2 to female and 0 to undisclosed. Null or any other value gives an empty
     * string.
     */
    private fun Int?.getGenderName() = when(this) {
        1 -> "男"
        2 -> "女"
        0 -> "保密"
        else -> ""
    }

}
