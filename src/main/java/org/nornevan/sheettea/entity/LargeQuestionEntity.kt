/*
 * Serializable large-question record that groups a mutable QuestionEntity list under a type, a
 * baseType, a typeCode and a parent id and name.
 */
package org.nornevan.sheettea.entity

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Func 卡片试卷的大题entity
 **/
data class LargeQuestionEntity(
    var type: Int,
    var grandfatherId: Int? = 0,
    var grandfatherName: String? = null,
    var baseType: String? = null,
    var typeCode: String? = null,
    var questionList: MutableList<QuestionEntity>? = null
) : Serializable {
    // 通过序列化再反序列化实现深拷贝
    fun deepCopy(): LargeQuestionEntity {
        // The object is written to an in-memory byte stream and read back, so the copy shares no
        // mutable list with the original; this throws if any nested object is not Serializable.
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(this)
        oos.close()
        val bais = ByteArrayInputStream(baos.toByteArray())
        val ois = ObjectInputStream(bais)
        return ois.readObject() as LargeQuestionEntity
    }

}
