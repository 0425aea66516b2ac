/*
 * Fills the personal profile views from AppConfig.user once, when initData runs. If no user is
 * set, every view keeps its layout default. Two private Int? extensions turn the gender and term
 * codes into labels, and only the first class in classDtoList is shown.
 */
package org.nornevan.main.ui.fragment

import android.os.Bundle
import com.common.arms.base.BaseFragment
import com.common.res.config.AppConfig
import com.common.res.ext.load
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
        user?.let {
            vBinding.ivAvatar.load(it.avatar)
            vBinding.tvFullnameBig.text = it.fullName
            // The user name comes from AppConfig.userName, not from the user object.
            vBinding.tvUsername.text = "    用户名：${AppConfig.userName}"
            vBinding.tvFullnameSmall.text = "真实姓名：${it.fullName}"
            vBinding.tvGendername.text = "        性别：${it.gender.getGenderName()}"
            vBinding.tvTermname.text = "        学段：${it.termId.getTermName()}"
            // A missing school gives an empty name, while a null or empty class list leaves the
            // class view untouched.
            vBinding.tvSchoolname.text = "        学校：${it.schoolInfo?.name ?: ""}"
            val classDtoList = it.classDtoList
            if (!classDtoList.isNullOrEmpty()) {
                vBinding.tvClassname.text = "        班级：${classDtoList[0].name}"
            }
        }
    }

    /**
     * Only codes 1 to 3 have labels, and null or any other value gives an empty string.
     * getGenderName does the same for anything but 0, 1 or 2.
     */
    private fun Int?.getTermName() = when(this) {
        3 -> "高中"
        2 -> "初中"
        1 -> "小学"
        else -> ""
    }

    private fun Int?.getGenderName() = when(this) {
        1 -> "男"
        2 -> "女"
        0 -> "保密"
        else -> ""
    }

}
