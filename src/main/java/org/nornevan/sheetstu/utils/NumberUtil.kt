package org.nornevan.sheetstu.utils

/**
 * Section numbers in Chinese (一, 二 … 十, 十一 … 九十九), as the answer sheet titles them.
 */
object NumberUtil {
    private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /** null gives ""; numbers outside 0..99 keep their digits. */
    @JvmStatic
    fun toChinese(number: Int?): String {
        val n = number ?: return ""
        return when {
            n in 0..9 -> DIGITS[n]
            n in 10..99 -> (if (n / 10 == 1) "" else DIGITS[n / 10]) + "十" + (if (n % 10 == 0) "" else DIGITS[n % 10])
            else -> n.toString()
        }
    }
}
