/*
 * Pairs a nullable text with a nullable image path, serializable together.
 */
package com.common.res.entity

import java.io.Serializable

class EndorseImageEntity(var text: String?, var imagePath: String?) : Serializable {
}
